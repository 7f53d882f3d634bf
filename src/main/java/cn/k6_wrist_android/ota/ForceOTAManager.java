package cn.k6_wrist_android.ota;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

/** Forced firmware updates of a watch stuck in its updater. */
public class ForceOTAManager {
    private static final ForceOTAManager instance = new ForceOTAManager();

    public static ForceOTAManager getInstance() {
        return instance;
    }

    /** This program sends no firmware, so no watch is ever left in its updater: nothing to force. */
    public void processForceOTA(K6_DevInfoStruct devInfo) {
    }
}
