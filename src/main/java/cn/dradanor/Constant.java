package cn.dradanor;

/** App-wide values. */
public class Constant {
    /** The connected watch's customer id. */
    public static String customId;
}
