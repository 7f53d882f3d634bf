package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_TARGET_ALARM implements Serializable {
    private int onoff;

    public K6_DATA_TYPE_TARGET_ALARM(int onoff) {
        this.onoff = onoff;
    }

    public int getOnoff() {
        return onoff;
    }
}
