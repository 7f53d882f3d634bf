/*
 * Turns a file path into a shareable Uri: null when the file is missing, a file Uri below API 24,
 * and a FileProvider content Uri from API 24 on.
 */
package cn.dradanor.utils.share;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {
    public static Uri getUriFromFile(Context context, String filePath){
        File file = new File(filePath);
        if(!file.exists()){
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            // The authority has to match a provider declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(
                    context,
                    "com.sw.digitec.ydFileProvider",
                    file);
        }
        return uri;
    }
}
