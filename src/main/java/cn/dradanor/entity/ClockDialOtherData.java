package cn.dradanor.entity;

/** One choice of a watch-face setting: the string resource shown and the value sent to the watch. */
public class ClockDialOtherData {
    private final int show;
    private final int value;

    public ClockDialOtherData(int show, int value) {
        this.show = show;
        this.value = value;
    }

    public int getShow() {
        return show;
    }

    public int getValue() {
        return value;
    }
}
