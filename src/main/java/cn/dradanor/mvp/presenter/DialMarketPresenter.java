/*
 * Loads the user's dial list and the extra dial tied to the face currently on the watch, joining
 * server replies with face information sent back over Bluetooth. The constructor reads the saved
 * device info, stores its customer id in Constant and requests the dial list at once. A successful
 * list shows a loader and asks the watch for its face info; when that reply reaches OnDataReceived
 * it is saved and shown if the request was made with isOnlyLoadMyWatch set, and a non-zero cmd3Id
 * triggers getMoreDial with the reply's binId. Server results for that extra dial are cached so a
 * later error or failure can show the last good one.
 */
package cn.dradanor.mvp.presenter;

import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.dradanor.Constant;
import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.listener.OnLoadDataListener;
import cn.dradanor.mvp.model.DialMarketModel;
import cn.dradanor.mvp.model.modelinterface.IBaseDialMarketModel;
import cn.dradanor.mvp.view.interfaceview.IDialMarketView;
import cn.dradanor.network.config.BaseEntity;
import cn.dradanor.utils.SPUtils;
import cn.dradanor.utils.ToastUtil;
import cn.dradanor.utils.WordUtil;
import cn.dradanor.view.FitLoader;

import com.sw.digitec.R;

import java.util.List;

public class DialMarketPresenter<T extends IDialMarketView> extends BasePresenter<T> {

    private IBaseDialMarketModel dialMarketModel;
    /**
     * Last face info received from the watch; replaced on every matching reply, null included.
     */
    public K6_DATA_TYPE_WATCH_FACE_INFO watchFaceInfo;
    /**
     * Set from each face-info reply just before getMoreDial runs; null until the first reply.
     */
    private String binId;
    /**
     * Flag from the last requestBleInfo call; decides whether the next reply is saved and shown as
     * the user's own face.
     */
    private boolean isOnlyLoadMyWatch;
    /**
     * Read once in the constructor from saved preferences; null when nothing was stored, which
     * makes getMyDialList return without a request.
     */
    public K6_DevInfoStruct dev_Info_Struct;

    public DialMarketPresenter(T view) {
        super(view);
        dialMarketModel = new DialMarketModel(App.getInstance());
        dev_Info_Struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");
        if (dev_Info_Struct != null) {
            // Stored as the string form of the id.
            Constant.customId = dev_Info_Struct.getCustomer_id() + "";
        }

        // Needs both the model created above and the view attached by super, so it must stay after
        // them.
        getMyDialList();
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);

        // 表盘信息
        if (msg.what == 1843568253) {
            // The payload is read from the "data" key of the message's bundle.
            watchFaceInfo = (K6_DATA_TYPE_WATCH_FACE_INFO) msg.getData().getSerializable("data");
            if (watchFaceInfo != null && isOnlyLoadMyWatch) {
                // 保存点击表盘大图信息
                SPUtils.saveObject("WATCHFACEINFO", watchFaceInfo);
                // Not guarded like the server callbacks, so the page must still be alive when the
                // watch replies.
                view.get().setMyWatchInfo(watchFaceInfo);
            }
            if (watchFaceInfo != null) {
                // A zero cmd3Id skips the extra request.
                if (watchFaceInfo.getCmd3Id() != 0) {
                    binId = watchFaceInfo.getBinId();
                    getMoreDial();
                }
            }
        }
    }

    /**
     * 为手表选择索引
     */
    public boolean choiceIndex(int type) {
        // Sends the chosen face index only over a live connection; otherwise shows a toast and
        // returns false.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.send_k6_data_type_watch_face_sync(type);
            return true;
        } else {
            ToastUtil.show(WordUtil.getString(R.string.device_not_connected));
            // 表未连接
        }
        return false;
    }


    /**
     * 获取更多表盘信息
     */
    public void getMoreDial() {
        // binId comes from the most recent watch reply.
        dialMarketModel.getMoreDial(view.get().getSelfContext(),binId, new OnLoadDataListener<FaceConfigBean>() {
            @Override
            public void onSuccess(FaceConfigBean bean) {
                // 存储以供离线，失败，显示用
                SPUtils.saveObject("FACEMOREINFO", bean);
                if (viewGone()) return;
                view.get().loadMoreWatch(bean);
            }

            @Override
            public void onCodeError(BaseEntity<FaceConfigBean> t) {
                if (viewGone()) return;
                // Falls back to the last cached bean; with none cached nothing is shown.
                FaceConfigBean configBean = (FaceConfigBean) SPUtils.readObject("FACEMOREINFO");
                if (configBean != null) {
                    view.get().loadMoreWatch(configBean);
                }
            }

            @Override
            public void onFailure() {
                if (viewGone()) return;
                // Same fallback as on a code error.
                FaceConfigBean configBean = (FaceConfigBean) SPUtils.readObject("FACEMOREINFO");
                if (configBean != null) {
                    view.get().loadMoreWatch(configBean);
                }
            }
        });
    }

    /**
     * 我的表盘列表
     */
    public void getMyDialList() {
        // 设备信息未初始化时暂时不加载列表
        if (dev_Info_Struct == null) {
            return;
        }

        // view.get() is used without a check here, so this needs a live page; the constructor call
        // meets that.
        dialMarketModel.getMyDialList(view.get().getSelfContext(),dev_Info_Struct, new OnLoadDataListener<List<FaceConfigBean>>() {
            @Override
            public void onSuccess(List<FaceConfigBean> faceConfigBeans) {
                if (viewGone()) return;
                // The loader shown here is not dismissed anywhere in this presenter.
                FitLoader.showLoading(view.get().getSelfContext());
                view.get().loadMyDialList(faceConfigBeans);
                // true marks the coming watch reply as the user's own face, so OnDataReceived
                // saves and shows it.
                requestBleInfo(true);
            }

            @Override
            public void onCodeError(BaseEntity<List<FaceConfigBean>> t) {
                if (viewGone()) return;
                view.get().loadMyDialCodeError();
            }

            @Override
            public void onFailure() {
                if (viewGone()) return;
                view.get().loadMyDialFailure();
            }
        });
    }

    /** A reply can arrive after the page was closed and its view collected or detached. */
    private boolean viewGone() {
        // Covers both a detached presenter, where the field is null, and a collected page, where
        // get() returns null.
        return view == null || view.get() == null;
    }

    /**
     * 请求硬件中的表盘信息
     */
    public void requestBleInfo(boolean isOnlyLoadMyWatch) {
        // Stored even when the watch is not connected, so it applies to whichever reply comes
        // next.
        this.isOnlyLoadMyWatch = isOnlyLoadMyWatch;
        if (K6BlueTools.isConnectOk()) {
            // The answer comes back later through OnDataReceived, not as a return value.
            K6BlueTools.request_data_type_watch_face_info();
        } else {
            // 获取数据，但是手表未连接
            ToastUtil.showToast(view.get().getSelfContext(), R.string.device_not_connected);
        }
    }
}
