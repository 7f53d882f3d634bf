package cn.dradanor.entity;

import cn.k6_wrist_android.ota.OtaModel;

/** An available app update, for the tab dot. */
public class AppUpdate {
    public OtaModel mOtaModel;
}
