/*
 * A mutable holder of one edited watch face's settings: the background picture's file path and
 * four int settings. The constructor sets all five, and each can be replaced later through its
 * setter. Nothing is checked, so any path (including null) and any int value is kept exactly as
 * given, and what each int means is decided by the code that reads it.
 */
package cn.dradanor.entity;

/** The settings of the edited watch face: background picture, time position, items above/below the time, text colour. */
public class ModifyWatchInfo {
    private String filePath;
    private int time_pos;
    private int time_up;
    private int time_down;
    private int color;

    public ModifyWatchInfo(String filePath, int time_pos, int time_up, int time_down, int color) {
        this.filePath = filePath;
        this.time_pos = time_pos;
        this.time_up = time_up;
        this.time_down = time_down;
        this.color = color;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getTime_pos() {
        return time_pos;
    }

    public void setTime_pos(int time_pos) {
        this.time_pos = time_pos;
    }

    public int getTime_up() {
        return time_up;
    }

    public void setTime_up(int time_up) {
        this.time_up = time_up;
    }

    public int getTime_down() {
        return time_down;
    }

    public void setTime_down(int time_down) {
        this.time_down = time_down;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
