package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_DRINK_ALARM implements Serializable {
    private int onoff;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;
    private int period;

    public K6_DATA_TYPE_DRINK_ALARM(int onoff, int startHour, int startMin, int endHour, int endMin, int period) {
        this.onoff = onoff;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.period = period;
    }

    public int getOnoff() {
        return onoff;
    }
}
