/*
 * Holds the flags that decide which optional features the main screen shows: Home carries the ECG,
 * blood-oxygen and blood-pressure flags, and Equipment carries the contacts flag. Every flag
 * starts false until something sets it.
 */
package cn.dradanor.entity;

/**
 * Which features the main screen shows for the bound watch: the home page's measurement rows and
 * the device tab's rows.
 */
public class InterfaceShowConfig {

    public static class Home {
        private boolean ecg, bloodOxygen, bloodPressure;

        public void setEcg(boolean ecg) {
            this.ecg = ecg;
        }

        public void setBloodOxygen(boolean bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public boolean isBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(boolean bloodPressure) {
            this.bloodPressure = bloodPressure;
        }
    }

    public static class Equipment {
        private boolean contacts;

        public boolean isContacts() {
            return contacts;
        }

        public void setContacts(boolean contacts) {
            this.contacts = contacts;
        }
    }

    /**
     * Both parts are created with the config and never replaced, so flags set through getHome()
     * and getEquipment() stay in the object this config returns.
     */
    private final Home home = new Home();
    private final Equipment equipment = new Equipment();

    public Home getHome() {
        return home;
    }

    public Equipment getEquipment() {
        return equipment;
    }
}
