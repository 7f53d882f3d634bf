/*
 * Declares one request that builds a bin file from custom dial settings, an id and an update flag,
 * reporting a JSONObject result to the listener.
 */
package cn.dradanor.mvp.model.modelinterface;

import android.content.Context;

import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.listener.OnLoadDataListener;

import org.json.JSONObject;

public interface IBaseModifyCustomDialModel {
    /**
     * 生成bin文件
     */
    void createBinFile(Context mContext, ModifyWatchInfo watchInfo, int id, boolean mIsUpdate,
                       OnLoadDataListener<JSONObject> dataListener);
}
