package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_HAND_RISE_SWITCH implements Serializable {
    private int onoff;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;

    public K6_DATA_TYPE_HAND_RISE_SWITCH(int onoff, int startHour, int startMin, int endHour, int endMin) {
        this.onoff = onoff;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
    }

    public int getOnoff() {
        return onoff;
    }
}
