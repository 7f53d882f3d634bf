/*
 * Declares the two dial requests a model must offer, each reporting its outcome through the given
 * listener; the list request takes a raw listener type, so its result type is not checked.
 */
package cn.dradanor.mvp.model.modelinterface;

import android.content.Context;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.listener.OnLoadDataListener;

public interface IBaseDialMarketModel {
    /**
     * 获取更多的表盘
     */
    void getMoreDial(Context mContext, String binId, OnLoadDataListener<FaceConfigBean> dataListener);

    /**
     * 获取我的表盘列表
     */
    void getMyDialList(Context mContext, K6_DevInfoStruct deviceInfo, OnLoadDataListener dataListener);
}
