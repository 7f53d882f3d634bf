package cn.dradanor.utils;

import java.io.File;
import java.util.Locale;

public class V2FileUtil {

    /** True for a file named as an image. */
    public static boolean isPic(File file) {
        return file.isFile() && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|bmp|gif|webp)");
    }
}
