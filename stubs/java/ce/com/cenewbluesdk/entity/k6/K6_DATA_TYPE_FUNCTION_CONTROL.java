package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

/** Stand-in for the watch SDK's entity of the same name (the SDK is not served here). */
public class K6_DATA_TYPE_FUNCTION_CONTROL implements Serializable {
    private boolean hasEcg;
    private boolean hasO2;
    private boolean hasBp;
    private boolean hasContacts;
    private boolean newType;

    public K6_DATA_TYPE_FUNCTION_CONTROL(boolean hasEcg, boolean hasO2, boolean hasBp, boolean hasContacts, boolean newType) {
        this.hasEcg = hasEcg;
        this.hasO2 = hasO2;
        this.hasBp = hasBp;
        this.hasContacts = hasContacts;
        this.newType = newType;
    }

    public boolean isHasEcg() {
        return hasEcg;
    }

    public boolean isHasO2() {
        return hasO2;
    }

    public boolean isHasBp() {
        return hasBp;
    }

    public boolean isHasContacts() {
        return hasContacts;
    }

    public boolean isNewType() {
        return newType;
    }
}
