package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_FIND_PHONE_OR_DEVICE implements Serializable {
    private int value;

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
