/*
 * Checks that UriUtils.getUriFromFile returns a content URI under the app's file provider
 * authority for an existing file in the files directory, and null for a path with no file behind
 * it; the first file is created empty, so existence is the only difference between the two cases.
 */
package cn.dradanor.utils.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    @Test
    public void anExistingFileGetsAContentUriAndAMissingOneNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "face.png");
        new FileOutputStream(file).close();
        assertEquals("content://com.sw.digitec.ydFileProvider/files/face.png", UriUtils.getUriFromFile(context, file.getPath()).toString());
        assertNull(UriUtils.getUriFromFile(context, new File(context.getFilesDir(), "none.png").getPath()));
    }
}
