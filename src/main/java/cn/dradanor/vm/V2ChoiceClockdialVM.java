/*
 * Builds the watch-face picker list for the paired device type. It reads the stored device info,
 * fetches that type's face config from the server and downloads each new or newer preview image
 * into per-customer folders under the SD path. The config list is cached in shared preferences,
 * and refreshImgs scans those folders in config order to post display beans to faceList. Bluetooth
 * replies carry the watch's current face info; a nonzero cmd3Id leads to downloading one extra
 * custom face image by binId. The static customId and path fields are shared by every instance and
 * only become correct once configFromNet has read the device's customer id.
 */
package cn.dradanor.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.ota.OtaPresenter;
import cn.k6_wrist_android.util.FileUtil;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.util.ToastUtil;
import cn.k6_wrist_android.util.downloadutils.DownLoadUtils;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.entity.FaceDetailBean;
import cn.dradanor.net.V2BaseHttpResponse;
import cn.dradanor.net.V2HttpHelper;
import cn.dradanor.utils.V2FileUtil;
import cn.dradanor.utils.watchprocesshelper.GetAssertFiles;
import cn.dradanor.view.activity.V2MoreWatchFaceActivity;
import cn.dradanor.vm.base.BaseBlueToothVM;

import com.bumptech.glide.Glide;
import com.sw.digitec.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class V2ChoiceClockdialVM extends BaseBlueToothVM {
    /**
     * Root folder name; the tree is <sd>/watchface/<customId>/ with subfolders default,
     * moredefault and watcheditdefault.
     */
    public static String WATCH_MAIN_PATH = "watchface";//表盘总目录
    /**
     * Overwritten in configFromNet with the stored device's customer id, and every path helper
     * reads it, so any path built before that uses 18.
     */
    public static int customId = 18;//设备类型，默认是18
    public MutableLiveData<Boolean> loadingMld = new MutableLiveData<>();
    public MutableLiveData<List<ChoiceWatchInfoShowBean>> faceList = new MutableLiveData<>();
    /**
     * These static initializers run at class load with customId still 18; configFromNet recomputes
     * both once the real customer id is known.
     */
    public static String filePathDefault = obtFilePathDefault();//默认表盘目录
    public static String filePathMoreDefault = obtFilePathMoreDefault();//默认表盘目录
    /**
     * refreshImgs assigns a new list on each run, so a list already posted to faceList is not
     * changed by a later scan.
     */
    List<ChoiceWatchInfoShowBean> imageList = new ArrayList<>();

    /**
     * Status codes posted to dataStatusLivedata: 1 empty, 2 network error (cached images may still
     * be shown), 3 data present.
     */
    public static int STATU_EMPTY = 1;//没有数据
    public static int STATU_ERROR = 2;//出错,没有网络显示缓存中的数据
    public static int STATU_DATA = 3;//正常有数据

    public MutableLiveData<Integer> dataStatusLivedata = new MutableLiveData<>();
    /**
     * Holds the selected index, cmd3Id and binId; filled either from the stored value or from the
     * watch's Bluetooth reply.
     */
    public MutableLiveData<K6_DATA_TYPE_WATCH_FACE_INFO> watchInfoLiveData = new MutableLiveData<>();//手表硬件回复监听

    /**
     * Type of the config entry with showOrder 0 that is not editable; refreshImgs uses it as the
     * watchType of every image in the watchmore folder.
     */
    public int facetype = 0;

    public V2ChoiceClockdialVM(@NonNull Application application) {
        super(application);
        // The network load starts as soon as the view model is created, so observers may get
        // values before they subscribe.
        configFromNet();
    }

    /**
     * 网络操作成功后,设置出data集合
     */
    final void configImgs(K6_DevInfoStruct devInfo) {
        // Called on success and on failure with the same stored device, so images already on disk
        // are shown either way; a null device does nothing.
        Lg.e("choiceClockdial" + devInfo + "customId=" + customId);
        if (devInfo != null) {
            //数据正常,设置成正常的view
            Lg.e("choiceClockdial" + devInfo + "customId=" + customId + "filePathDefault=" + filePathDefault + " filePathMoreDefault=" + filePathMoreDefault);

            // Checked and set on the main thread, so the watch's report wins in either order.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (watchInfoLiveData.getValue() == null) {
                    //需要先设置出当前选中的index下标
                    watchInfoLiveData.setValue(obtainIndex());
                }
            });
            // Runs at once on the calling thread, so this scan does not wait for the posted
            // seeding above.
            refreshImgs();
        }
    }

    /**
     * 删除无用文件，有些表盘没有watcheditdefault这个文件夹，但是却有default文件夹
     */
    private void checkFilePath() {
        // The current customer's folder counts as complete only when both default and
        // watcheditdefault exist and are non-empty.
        String currentPath = FileUtil.getSDPath() + File.separator + WATCH_MAIN_PATH + File.separator + customId;
        File userFile = new File(currentPath);
        if (userFile.exists()) {
            userFile.listFiles();
            boolean defaultBool = false;
            boolean defaultWatchEditDefault = false;
            File[] files = userFile.listFiles();
            if (files != null) {
                for (File file : userFile.listFiles()) {
                    try {
                        if (file.getName().equals("default")) {
                            if (file.listFiles() != null && file.listFiles().length > 0) {
                                defaultBool = true;
                                Lg.d("checkFilePath defaultBool=" + defaultBool);
                            }
                        }
                        if (file.getName().equals("watcheditdefault")) {
                            if (file.listFiles() != null && file.listFiles().length > 0) {
                                defaultWatchEditDefault = true;
                                Lg.d("checkFilePath defaultWatchEditDefault=" + defaultBool);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Example: default has images but watcheditdefault is missing, so the whole watchface
            // root, including other customers' folders, is deleted. Clearing the cached config
            // then makes configFromNet treat every entry as new and download it again.
            if (!defaultBool || !defaultWatchEditDefault) {
                //有些表盘没有watcheditdefault这个文件夹，但是却有default文件夹,这种表盘需要删除整个表盘目录
                try {
                    DownLoadUtils.deleteDirectory(FileUtil.getSDPath() + File.separator + WATCH_MAIN_PATH + File.separator);
                    Lg.d("checkFilePath deleteDirectory");
                    SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO" + customId, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //没有文件需要清空缓存
            SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO" + customId, null);
        }
    }

    /**
     * 根据数据创建一个文件夹
     *
     * @param bean
     * @return
     */
    final Observable<Boolean> createFileInfo(final FaceConfigBean bean) {
        // The download runs on whatever thread subscribes, which is the io thread of the config
        // callback. The observable emits no items and only completes, so mergeArray in
        // configFromNet serves purely as a wait for all downloads.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) {
                        // An editable face is saved twice: into watcheditdefault under
                        // V2ModifyClockdialVM.fileDefaultName, and into default/watchedit named by
                        // its updateTime.
                        if (bean.getEditable() == 1) {
                            //可编辑文件夹
                            File editFileDir = new File(getWatchEditDefaultPath());
                            if (!editFileDir.exists()) {
                                editFileDir.mkdirs();
                                saveImg(bean.getImgUrl(), editFileDir.getAbsolutePath(), V2ModifyClockdialVM.fileDefaultName);
                            } else {
                                // The existing folder is deleted and recreated so that only the
                                // newly downloaded image remains in it.
                                deleteRecursive(editFileDir);
                                editFileDir.mkdirs();
                                saveImg(bean.getImgUrl(), editFileDir.getAbsolutePath(), V2ModifyClockdialVM.fileDefaultName);
                            }
                            File csFileDir = new File(obtFilePathDefault() + "watchedit" + File.separator);
                            if (csFileDir.exists()) {
                                deleteRecursive(csFileDir);
                                csFileDir.mkdirs();
                                saveImg(bean.getImgUrl(), csFileDir.getAbsolutePath(), "" + bean.getUpdateTime());
                            } else {
                                csFileDir.mkdirs();
                                saveImg(bean.getImgUrl(), csFileDir.getAbsolutePath(), "" + bean.getUpdateTime());
                            }
                        } else {
                            //正常文件夹
                            File fileDir = new File(obtFilePathDefault() + "watch" + bean.getShowOrder() + File.separator);
                            if (fileDir.exists()) {
                                deleteRecursive(fileDir);
                                fileDir.mkdirs();
                                saveImg(bean.getImgUrl(), fileDir.getAbsolutePath(), "" + bean.getUpdateTime());
                            } else {
                                fileDir.mkdirs();
                                saveImg(bean.getImgUrl(), fileDir.getAbsolutePath(), "" + bean.getUpdateTime());
                            }
                        }
                        // Completes even when saveImg failed, because saveImg prints its
                        // exceptions instead of throwing them.
                        e.onComplete();
                    }
                }
        );
    }

    private static String getWatchEditDefaultPath() {
        return FileUtil.getSDPath() + File.separator + WATCH_MAIN_PATH + File.separator + customId + File.separator + "watcheditdefault" + File.separator;
    }

    /**
     * 删除文件夹
     *
     * @param fileOrDirectory
     * @return
     */
    static boolean deleteRecursive(File fileOrDirectory) {
        // Deletes depth-first, children before the parent, because File.delete cannot remove a
        // non-empty directory; returns whether the top entry was removed.
        if (!fileOrDirectory.exists())
            return false;
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        return fileOrDirectory.delete();
    }

    private static String obtFilePathDefault() {
        return FileUtil.getSDPath() + File.separator + WATCH_MAIN_PATH + File.separator + customId + File.separator + "default" + File.separator;
    }

    private static String obtFilePathMoreDefault() {
        return FileUtil.getSDPath() + File.separator + WATCH_MAIN_PATH + File.separator + customId + File.separator + "moredefault" + File.separator;
    }

    /**
     * Never returns null; when no index is stored, a new empty instance is returned.
     */
    private K6_DATA_TYPE_WATCH_FACE_INFO obtainIndex() {
        // The stored value is written under "WATCH_FACE_INFO" by choiceIndex.
        K6_DATA_TYPE_WATCH_FACE_INFO info = (K6_DATA_TYPE_WATCH_FACE_INFO) SharedPreferenceUtils.readObject("WATCH_FACE_INFO");

        if (info == null) return new K6_DATA_TYPE_WATCH_FACE_INFO();

        return info;
    }

    /**
     * 保存一个表盘图片
     *
     * @param url
     * @param filePath
     */
    private void saveImg(String url, String filePath, String picName) {
        try {
            // get() blocks until Glide has downloaded the file, so this must run off the main
            // thread; the file Glide returns is then copied to the target.
            File file = Glide.with(getApplication()).load(url)
                    .downloadOnly(240, 240).get();
            // Example: "1700" becomes "1700.png"; a name already ending in "png" is left
            // unchanged.
            if (!picName.endsWith("png")) picName = picName + ".png";
            copy(file, new File(filePath + File.separator + picName));

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies in 1024-byte chunks; exceptions are printed, and both streams are closed in the
     * finally block.
     */
    public static void copy(File src, File dst) {
        int BUFFER_SIZE = 1024;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            // read returns -1 at end of stream, so the loop stops on any value below 1.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void OnDataReceived(Message msg) {
        switch (msg.what) {
            // The payload of this case is read as the watch's face info; its comment says cmd3Id
            // is 0 when the watch has no custom face.
            case 1843568253:
                //更新表盘数据，如果没有自定义表盘，cmd3Id为0
                //返回表盘信息
                K6_DATA_TYPE_WATCH_FACE_INFO info = (K6_DATA_TYPE_WATCH_FACE_INFO) msg.getData().getSerializable("data");
                watchInfoLiveData.setValue(info);
                Lg.e("blue watchface" + watchInfoLiveData.getValue());
                // A nonzero cmd3Id means the watch holds a custom face; its binId is stored and
                // then checked. Otherwise the watchmore folder is deleted, the list rescanned and
                // the value set again after the rescan.
                if (watchInfoLiveData.getValue() != null && watchInfoLiveData.getValue().getCmd3Id() != 0) {
                    binId = watchInfoLiveData.getValue().getBinId();
                } else { //手表没有更多自定义表盘信息了，删除更多表盘目录
                    DownLoadUtils.deleteDirectory(filePathDefault + "watchmore" + File.separator);
                    refreshImgs();
                    watchInfoLiveData.setValue(info);
                    return;
                }
                checkCMD3id();
                break;
        }
    }

    /**
     * binId comes from the last reply with a nonzero cmd3Id; when it is empty, checkCMD3id does
     * nothing.
     */
    String binId;

    /**
     * 检查手表是否有CMD3自定义表盘数据
     */
    public void checkCMD3id() {
        // Both binId and a built faceList are required; if faceList has not been posted yet, the
        // method returns and does not retry.
        if (TextUtils.isEmpty(binId)) {
            return;
        }
        ChoiceWatchInfoShowBean moreFace = null;
        if (faceList.getValue() == null) {
            return;
        }
        // Finds the first entry of type 2, the "more" face taken from the watchmore folder.
        for (int i = 0; i < faceList.getValue().size(); i++) {
            if (faceList.getValue().get(i).getType() == 2) {
                moreFace = faceList.getValue().get(i);
                break;
            }
        }
        // Fetches only when no more-face is listed or its path does not contain binId, ignoring
        // case. Example: binId "AB12" with the path ".../ab12x.jpg" matches, so nothing is
        // fetched.
        if (moreFace == null || !moreFace.getImgPath().toLowerCase().contains(binId.toLowerCase())) {
            Lg.d("zhouuserInfo1=");
            V2HttpHelper.getV2HttpInterface().faceDetail(binId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<V2BaseHttpResponse<FaceDetailBean>>() {
                        @Override
                        public void accept(V2BaseHttpResponse<FaceDetailBean> response) {
                            Lg.d("zhouuserInfo1=" + response);
                            try {
                                FaceDetailBean data = response.getResult();
                                //开始下载图片，完成后，替换默认图片，如果失败，推出
                                String moreDir = V2MoreWatchFaceActivity.myDefaultFilePath + "moredefault" + File.separator;
                                String moreName = data.getTitle() + ".png";
                                // Rejects titles that resolve outside moreDir; a title such as
                                // "../x" makes isInsideDir return false, and the method returns.
                                if (!isInsideDir(moreDir, moreName)) {
                                    Lg.e("faceDetail invalid title: " + data.getTitle());
                                    return;
                                }
                                // Blocking download of the image bytes, done on the io thread that
                                // this subscription observes on.
                                byte[] bin = OtaPresenter.getBinFromServer(data.getImgUrl());
                                V2MoreWatchFaceVM.saveBytesToFile(bin, moreDir, moreName);
                                // Copies the saved file into default/watchmore and rescans, so the
                                // new face appears in faceList.
                                processReadMore(moreDir + moreName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Lg.e(throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * Compares canonical paths and requires the target to start with the base plus a separator.
     * Example: base /a/moredefault with "x.png" passes, while "../moredefault2/x.png" fails.
     */
    private static boolean isInsideDir(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        return target.getPath().startsWith(base.getPath() + File.separator);
    }

    /**
     * Sends the selection only while connected. It expects watchInfoLiveData to already hold a
     * value, changes its index in place and sets it again so observers fire, then persists it for
     * obtainIndex.
     */
    public void choiceIndex(int index) {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.send_k6_data_type_watch_face_sync(index);
            watchInfoLiveData.getValue().setIndex(index);
            watchInfoLiveData.setValue(watchInfoLiveData.getValue());
            SharedPreferenceUtils.saveObject(getApplication(), "WATCH_FACE_INFO", watchInfoLiveData.getValue());
        } else {
            //没有连接
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }
    }

    /**
     * 根据网络数据配置好展示数据
     */
    @SuppressLint("CheckResult")
    public void configFromNet() {
        // refreshImgs returns early when this cache folder is missing or empty.
        File file = FileUtil.getWatchFileCache(App.getInstance());
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        // Without stored device info the status is set to empty and nothing is fetched.
        final K6_DevInfoStruct dev = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");

        if (dev == null) {
            //没有设备
            loadingMld.postValue(false);
            dataStatusLivedata.postValue(STATU_EMPTY);
            return;
        } else {
            // customId and both paths are updated first, because checkFilePath and the cache key
            // below depend on them.
            customId = dev.getCustomer_id();
            filePathDefault = obtFilePathDefault();
            filePathMoreDefault = obtFilePathMoreDefault();
            checkFilePath();
        }
        // Read after checkFilePath, so a cache cleared there comes back null and every entry is
        // downloaded.
        final ArrayList<FaceConfigBean> result = (ArrayList<FaceConfigBean>) SharedPreferenceUtils.readObject("NET_WATCH_FACE_INFO" + dev.getCustomer_id());
        // Clears Glide's memory cache so that images rewritten at the same paths are loaded again.
        Glide.get(getApplication()).clearMemory();
        loadingMld.postValue(true);
        V2HttpHelper.getV2HttpInterface().faceConfig(dev.getCustomer_id(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<V2BaseHttpResponse<List<FaceConfigBean>>>() {
                    @Override
                    public void accept(V2BaseHttpResponse<List<FaceConfigBean>> listV2BaseHttpResponse) {
                        //需要缓存表盘的数据
                        final List<FaceConfigBean> data = listV2BaseHttpResponse.getResult();
                        //接收到了数据，需要处理图片信息
                        if (data == null) {
                            //数据错误
                            loadingMld.postValue(false);
                            dataStatusLivedata.postValue(STATU_EMPTY);
                            return;
                        } else {
                            if (data.size() == 0) {
                                //数据错误
                                loadingMld.postValue(false);
                                dataStatusLivedata.postValue(STATU_EMPTY);
                                return;
                            }
                        }
                        boolean found;//缓存中是否已存在
                        final List<Observable<Boolean>> oList = new ArrayList<>();
                        for (FaceConfigBean c : data) {
                            found = false;
                            if (c.getShowOrder() == 0 && c.getEditable() == 0) {
                                //默认的表盘
                                facetype = c.getType();
                            }
                            // An entry is downloaded when its id is not cached or its updateTime
                            // is newer. Example: cached id 5 with updateTime 10 and server
                            // updateTime 12 downloads again, while 10 skips it.
                            if (result != null) {
                                for (FaceConfigBean cc : result) {
                                    if (c.getId() == cc.getId()) {
                                        //存在判断是否需要更新
                                        if (c.getUpdateTime() > cc.getUpdateTime()) {
                                            oList.add(createFileInfo(c));
                                        }
                                        found = true;
                                    }
                                }
                            }
                            if (!found) {
                                oList.add(createFileInfo(c));
                            }
                        }
                        //批量创建文件完成后,通知RecyclerView刷新
                        if (oList.size() > 0) {
                            // mergeArray takes an array, so the list is copied into one.
                            Observable[] oarr = new Observable[oList.size()];
                            for (int i = 0; i < oList.size(); i++) {
                                oarr[i] = oList.get(i);
                            }
                            Observable.mergeArray(oarr)
                                    .subscribe(new io.reactivex.Observer() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Object o) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            loadingMld.postValue(false);
                                        }

                                        @Override
                                        public void onComplete() {
                                            loadingMld.postValue(false);
                                            // Saved after the files are written, so the cached
                                            // updateTimes match what is on disk.
                                            SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO" + dev.getCustomer_id(), data);
                                            configImgs(dev);
                                        }
                                    });
                        } else {
                            //没有任何更新操作,但是已经成功拉取最新的数据接口
                            loadingMld.postValue(false);
                            SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO" + dev.getCustomer_id(), data);
                            configImgs(dev);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //加载失败
                        loadingMld.postValue(false);
                        // On network failure the error status is posted, and configImgs still
                        // shows whatever earlier runs left on disk.
                        dataStatusLivedata.postValue(STATU_ERROR);

                        configImgs(dev);
                    }
                });
    }

    public void processReadMore(String sourcePath) {
        // Empties watchmore before copying, so this path leaves exactly one more-face image in it.
        File filePath = new File(filePathDefault + "watchmore" + File.separator);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        if (filePath.listFiles() != null) {
            for (File file : filePath.listFiles()) {
                file.delete();
            }
        }
        File file = new File(sourcePath);
        // The name is the source name plus the current millis plus ".jpg". Example: "Foo.png"
        // becomes "Foo.png1234.jpg", a different path on each call.
        GetAssertFiles.copyFile(sourcePath, filePath.getAbsolutePath() + File.separator + file.getName() + System.currentTimeMillis() + ".jpg");
        refreshImgs();
    }

    /**
     * Synchronized because it is called from io-thread callbacks and from Bluetooth handling. Each
     * cached bean maps to the folder watchedit or watch<showOrder>, and the pictures found there
     * are added in config order. Images from watchmore are appended at the end.
     */
    public synchronized void refreshImgs() {
        File cacheDir = FileUtil.getWatchFileCache(App.getInstance());
        // Returns without posting anything when the cache folder is empty, the cached config is
        // missing or the default folder cannot be listed.
        if (cacheDir == null || cacheDir.listFiles() == null || cacheDir.listFiles().length == 0) {
            return;
        }
        imageList = new ArrayList<>();
        ArrayList<FaceConfigBean> beans = (ArrayList<FaceConfigBean>) SharedPreferenceUtils.readObject("NET_WATCH_FACE_INFO" + customId);
        if (beans == null) {
            return;
        }

        if (filePathDefault == null) {
            return;
        }
        File filePath = new File(filePathDefault);
        if (filePath.listFiles() == null) {
            return;
        }
        File[] files = filePath.listFiles();

        if (files != null) {
            int index = 0;
            //先按先后顺序排列一下
            Arrays.sort(files);
            if (watchInfoLiveData.getValue() != null) {
                index = watchInfoLiveData.getValue().getIndex();
            }
            File filePathMore = null;
            for (FaceConfigBean bean : beans) {
                String folderName = bean.getEditable() == 1 ? "watchedit" : "watch" + bean.getShowOrder();
                for (File file : files) {
                    // watchmore never equals any bean's folder name, so it is only remembered here
                    // and read after the loop.
                    if (file.getAbsolutePath().contains("watchmore")) {
                        filePathMore = file;
                    }
                    // The folder name is the text after the last '/'.
                    if (file.getAbsolutePath().lastIndexOf("/") == -1) {
                        continue;
                    }
                    String path = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().length());
                    if (path.equals(folderName)) {//指向正确表盘类型
                        File[] realFiles = file.listFiles();
                        Log.d("zhou", "realFiles=");
                        if (realFiles != null) {
                            for (File realF : realFiles) {
                                if (V2FileUtil.isPic(realF)) {
                                    //充玩一张图片的信息
                                    ChoiceWatchInfoShowBean newBean = new ChoiceWatchInfoShowBean();
                                    newBean.setImgPath(realF.getAbsolutePath());
                                    // The type comes from the folder name: names containing "more"
                                    // give 2 and those containing "edit" give 1, so watchedit
                                    // gives 1 and watchN gives 0.
                                    int type = 0;
                                    if (file.getName().contains("more")) {
                                        type = 2;
                                    } else if (file.getName().contains("edit")) {
                                        type = 1;
                                    }
                                    newBean.setType(type);
                                    // watchType copies the matching config bean's type.
                                    newBean.setWatchType(bean.getType());
                                    imageList.add(newBean);
                                }
                            }
                        }
                    }
                }
            }
            if (filePathMore != null) {
                File[] fs = filePathMore.listFiles();
                if (fs != null) {
                    for (File realF : fs) {
                        if (V2FileUtil.isPic(realF)) {
                            //充玩一张图片的信息
                            ChoiceWatchInfoShowBean newBean = new ChoiceWatchInfoShowBean();
                            newBean.setImgPath(realF.getAbsolutePath());
                            newBean.setType(2);
                            // Every watchmore image takes facetype, since no config bean belongs
                            // to that folder.
                            newBean.setWatchType(facetype);
                            imageList.add(newBean);
                        }
                    }
                }
            }

        }
        Lg.e("choiceclockfile=" + imageList);
        // Posts STATU_DATA even when no images were found and the list is empty.
        dataStatusLivedata.postValue(STATU_DATA);
        faceList.postValue(imageList);
    }

    private int cmd = 0;

    /**
     * Only asks the watch; the reply comes back through OnDataReceived, which updates
     * watchInfoLiveData.
     */
    public void requestBleInfo() {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.request_data_type_watch_face_info();
        } else {
            //没有连接
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }
    }

    /**
     * 保存文件到系统相册
     *
     * @param bmp
     */
    public void saveToSystemGallery(Bitmap bmp, String name, String fileName) {
        // 首先保存图片
        File appDir = new File(FileUtil.getExFilesDir(null), name);
        // Writes to <external files dir>/<name>/<fileName>; existing file content is replaced.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        try {
            File file = new File(appDir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100; the stream is flushed and closed only on success, and failures
            // are printed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
