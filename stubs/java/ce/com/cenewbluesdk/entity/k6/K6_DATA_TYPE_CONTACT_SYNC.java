package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_CONTACT_SYNC implements Serializable {
    private String phoneName;
    private String phoneNumber;

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
