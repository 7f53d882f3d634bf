/*
 * A plain holder of one reading that BloodPressureStore.query fills column by column and insert
 * reads back. time is in seconds, matching the store's query bounds.
 */
package cn.k6_wrist_android.data.sql.entity;

/** One blood-pressure reading; time in seconds. */
public class BloodPressure {
    private long time;
    private int systolicPressure;
    private int diastolicPressure;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }
}
