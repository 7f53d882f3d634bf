/*
 * Holds the four texts of a do-not-disturb period; being Serializable lets
 * SharedPreferenceUtils.saveObject store it whole under one key, and it offers setters only.
 */
package cn.k6_wrist_android.entity;

import java.io.Serializable;

/** The watch's do-not-disturb period as two-digit hour and minute texts. */
public class NoDisturbEntity implements Serializable {
    private String start_hour, start_min, end_hour, end_min;

    public void setStart_hour(String start_hour) {
        this.start_hour = start_hour;
    }

    public void setStart_min(String start_min) {
        this.start_min = start_min;
    }

    public void setEnd_hour(String end_hour) {
        this.end_hour = end_hour;
    }

    public void setEnd_min(String end_min) {
        this.end_min = end_min;
    }
}
