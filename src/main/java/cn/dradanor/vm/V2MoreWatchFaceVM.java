/*
 * Loads the server's faces page by page through V2RefreshHelper. When one is chosen, it downloads
 * that face's bin and preview image and builds the JSON that sends it to the watch. Network work
 * runs on io threads, so results reach the screen by postValue, and any failure posts the same
 * error string to showNetErrorToast. deviceId and faceType must be set before any request, since
 * both go into the request and the file paths.
 */
package cn.dradanor.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.k6_wrist_android.ota.OtaPresenter;
import cn.k6_wrist_android.util.FileUtil;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.dradanor.net.V2HttpHelper;
import cn.dradanor.utils.V2RefreshHelper;

import com.sw.digitec.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the server's more faces for deviceId and faceType, and readies the chosen one for
 * the watch: its bin and image go to the moredefault folder and its transfer JSON to
 * choiceJsonObject.
 */
public class V2MoreWatchFaceVM extends AndroidViewModel {
    public int faceType;
    public int deviceId;
    /**
     * Path of the preview image of the face last readied for sending.
     */
    public String currentChoiceFile;
    public V2RefreshHelper v2RefreshHelper = new V2RefreshHelper();
    public MutableLiveData<List<FaceMoreDetailBean>> requestListData = new MutableLiveData<>();
    public MutableLiveData<String> showNetErrorToast = new MutableLiveData<>();
    public MutableLiveData<JSONObject> choiceJsonObject = new MutableLiveData<>();

    public V2MoreWatchFaceVM(@NonNull Application application) {
        super(application);
    }

    public void refreshData() {
        requestPage(v2RefreshHelper.refresh());
    }

    public void loadMoreData() {
        requestPage(v2RefreshHelper.loadMore());
    }

    /**
     * page is what the helper returned for a refresh or a next page; loaded hands that page and
     * its size back to the helper.
     */
    private void requestPage(final int page) {
        V2HttpHelper.getV2HttpInterface().moreFaces(deviceId, faceType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    // A page past the last one comes without a list: no more faces.
                    List<FaceMoreDetailBean> faces = response.getResult() == null ? new ArrayList<>() : response.getResult();
                    // An empty page still reaches the helper and the list LiveData.
                    v2RefreshHelper.loaded(page, faces.size());
                    requestListData.postValue(faces);
                }, throwable -> showNetErrorToast.postValue(getApplication().getString(R.string.watch_face_more_net_error)));
    }

    /**
     * The watch shows the received face after the faces of the cached list, so that is its index.
     */
    public void downloadChoiceFile(final FaceMoreDetailBean face) {
        // Runs on an io thread: both downloads, the file writes and the JSON build. An exception
        // in any step skips the result and posts the error text.
        Observable.fromCallable(() -> {
                    // Files go under the watch file cache in deviceId/moredefault and are named by
                    // binId, so choosing the same face again overwrites them.
                    String dir = new File(FileUtil.getWatchFileCache(getApplication()), deviceId + File.separator + "moredefault").getPath() + File.separator;
                    saveBytesToFile(OtaPresenter.getBinFromServer(face.getBinUrl()), dir, face.getBinId() + ".bin");
                    saveBytesToFile(OtaPresenter.getBinFromServer(face.getImgUrl()), dir, face.getBinId() + ".png");
                    List<?> shown = (List<?>) SharedPreferenceUtils.readObject("NET_WATCH_FACE_INFO" + deviceId);
                    JSONObject json = new JSONObject();
                    json.put("cmd", 3);
                    // With three faces in the cached list the new face gets index 3; with no
                    // cached list it gets 0.
                    json.put("index", shown == null ? 0 : shown.size());
                    json.put("filePath", dir + face.getBinId() + ".bin");
                    json.put("imgPath", dir + face.getBinId() + ".png");
                    json.put("faceType", faceType);
                    json.put("binId", face.getBinId());
                    json.put("cmd3Id", face.getId());
                    return json;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(json -> {
                    // The subscriber also runs on the io thread, hence postValue.
                    currentChoiceFile = json.getString("imgPath");
                    choiceJsonObject.postValue(json);
                }, throwable -> showNetErrorToast.postValue(getApplication().getString(R.string.watch_face_more_net_error)));
    }

    public static void saveBytesToFile(byte[] data, String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        // Creates any missing folders. An existing file is overwritten, and write errors reach the
        // caller.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
