package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_SendAlarmInfoStruct implements Serializable {
    public static int pidType;
    private int switchState;

    public K6_SendAlarmInfoStruct(int switchState) {
        this.switchState = switchState;
    }

    public int getSwitchState() {
        return switchState;
    }
}
