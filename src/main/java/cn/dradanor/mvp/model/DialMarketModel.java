/*
 * Fetches dial data from the server through a Retrofit interface and turns each reply into
 * callbacks on an OnLoadDataListener. Both requests go through setThread from the base model and
 * subscribe with a GeneralObserver built from the caller's context and true. Each observer
 * forwards success, failure and code-error outcomes to the listener when one is given, after the
 * base observer's own code-error handling. The single-dial request repackages its reply into a
 * FaceConfigBean, while the list request hands the server's list through unchanged.
 */
package cn.dradanor.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.entity.FaceDetailBean;
import cn.dradanor.listener.OnLoadDataListener;
import cn.dradanor.mvp.model.modelinterface.IBaseDialMarketModel;
import cn.dradanor.net.V2HttpInterface;
import cn.dradanor.network.config.BaseEntity;
import cn.dradanor.network.http.GeneralObserver;
import cn.dradanor.network.http.RetrofitFactory;

import java.util.List;

public class DialMarketModel extends BaseModel implements IBaseDialMarketModel {

    public DialMarketModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取更多的表盘
     */
    @Override
    public void getMoreDial(Context mContext, String binId, OnLoadDataListener<FaceConfigBean> dataListener) {
        // Looks up one dial by binId; of the reply only the image URL is kept.
        RetrofitFactory.getInstence().API(V2HttpInterface.class)
                .getMoreDial(binId)
                .compose(setThread())
                .subscribe(new GeneralObserver<FaceDetailBean>(mContext, true) {
                    @Override
                    protected void onSuccess(FaceDetailBean bean) {
                        // A null reply or a missing listener drops the result with no callback at
                        // all, so the caller hears nothing in that case.
                        if (dataListener != null && bean != null) {
                            FaceConfigBean configBean = new FaceConfigBean();
                            configBean.setImgUrl(bean.getImgUrl());
                            // 可编辑
                            configBean.setEditable(2);
                            dataListener.onSuccess(configBean);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        // Network and other errors collapse into one onFailure call; the throwable
                        // and the network flag are not passed on.
                        if (dataListener != null) {
                            dataListener.onFailure();
                        }
                    }


                    // Base handling runs first, then the listener is told; t holds a FaceDetailBean,
                    // so it is not passed on.
                    @Override
                    protected void onCodeError(BaseEntity<FaceDetailBean> t) {
                        super.onCodeError(t);
                        if (dataListener != null) {
                            dataListener.onCodeError(null);
                        }
                    }
                });
    }

    /**
     * 获取我的表盘列表
     */
    @Override
    public void getMyDialList(Context mContext, K6_DevInfoStruct deviceInfo,
                              OnLoadDataListener dataListener) {
        // Queries by the device's customer id with an empty second argument; deviceInfo must be
        // non-null or this line throws before any request is made.
        RetrofitFactory.getInstence().API(V2HttpInterface.class)
                .dialList(deviceInfo.getCustomer_id(), "")
                .compose(setThread())
                .subscribe(new GeneralObserver<List<FaceConfigBean>>(mContext, true) {
                    @Override
                    protected void onSuccess(List<FaceConfigBean> faceConfigBeans) {
                        if (dataListener != null) {
                            // The list is passed on as is, null or empty included, since unlike
                            // getMoreDial there is no null check on the reply.
                            dataListener.onSuccess(faceConfigBeans);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (dataListener != null) {
                            dataListener.onFailure();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<FaceConfigBean>> t) {
                        // Unlike getMoreDial, the error entity itself reaches the listener here.
                        super.onCodeError(t);
                        if (dataListener != null) {
                            dataListener.onCodeError(t);
                        }
                    }
                });
    }
}
