package cn.k6_wrist_android.util.downloadutils;

import java.io.File;

/** Downloads and file housekeeping. */
public class DownLoadUtils {
    /** Deletes the folder at path and all it holds; false when nothing was there. */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
