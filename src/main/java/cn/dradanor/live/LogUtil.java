/*
 * Sends info messages to logcat and, once init has named a folder, also appends each one with a
 * timestamp and tag to log.txt in that folder; init(null) stops the file output. A failed file
 * write is reported to logcat and is not thrown.
 */
package cn.dradanor.live;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Logs to logcat and, after init, to log.txt in the folder given. */
public class LogUtil {
    private static File logFile;

    public static void init(String dir) {
        logFile = dir == null ? null : new File(dir, "log.txt");
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        if (logFile == null) return;
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + tag + ": " + msg + "\n");
        } catch (Exception e) {
            Log.e("LogUtil", "write: " + e);
        }
    }
}
