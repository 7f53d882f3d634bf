package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DevInfoStruct implements Serializable {
    private int customer_id;
    private String softwareVer;

    public K6_DevInfoStruct(int customer_id, String softwareVer) {
        this.customer_id = customer_id;
        this.softwareVer = softwareVer;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    @Override
    public String toString() {
        return "K6_DevInfoStruct{" + "customer_id=" + customer_id + ", " + "softwareVer=" + softwareVer + "}";
    }
}
