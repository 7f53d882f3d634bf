/*
 * Callbacks through which the dial-market presenter hands the page the watch's face info, one
 * extra face, the dial list, or a failed list load.
 */
package cn.dradanor.mvp.view.interfaceview;

import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import cn.dradanor.entity.FaceConfigBean;

/** The watch-face market as DialMarketPresenter drives it. */
public interface IDialMarketView extends IBaseView {
    void setMyWatchInfo(K6_DATA_TYPE_WATCH_FACE_INFO info);

    void loadMoreWatch(FaceConfigBean bean);

    void loadMyDialList(List<FaceConfigBean> list);

    void loadMyDialCodeError();

    void loadMyDialFailure();
}
