/*
 * Copies a file by path with NIO, replacing any file already at the destination. Any exception,
 * such as a missing source or an unwritable folder, is caught and logged with the source path.
 */
package cn.dradanor.utils.watchprocesshelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.k6_wrist_android.util.L;

public class GetAssertFiles {

    /** Copies the file; a failure is logged. */
    public static void copyFile(String src, String dst) {
        try {
            Files.copy(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            L.e("GetAssertFiles", "copyFile " + src + ": " + e);
        }
    }
}
