package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_HEART_AUTO_SWITCH implements Serializable {
    private int autoHROnoff;
    private int hr24hOnoff;

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff, int hr24hOnoff) {
        this.autoHROnoff = autoHROnoff;
        this.hr24hOnoff = hr24hOnoff;
    }

    public int getAutoHROnoff() {
        return autoHROnoff;
    }

    public int getHr24hOnoff() {
        return hr24hOnoff;
    }
}
