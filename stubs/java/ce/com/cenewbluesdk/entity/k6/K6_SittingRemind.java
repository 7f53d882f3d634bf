package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_SittingRemind implements Serializable {
    private int switch_flag;
    private int repeat;
    private int period;
    private int startHour;
    private int startMin;
    private int endHour;
    private int endMin;

    public K6_SittingRemind(int switch_flag, int repeat, int period, int startHour, int startMin, int endHour, int endMin) {
        this.switch_flag = switch_flag;
        this.repeat = repeat;
        this.period = period;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
    }

    public int getSwitch_flag() {
        return switch_flag;
    }
}
