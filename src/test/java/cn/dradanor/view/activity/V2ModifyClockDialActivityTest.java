/*
 * Robolectric tests for the watch-face editing screen, run with native graphics so that bitmaps
 * hold real pixels. The start helper can first bind and connect a watch and passes an optional
 * CMD2 extra in the intent. The pick helper chooses an item from a setting's dialog. The tests
 * check how chosen settings reach the preview and the view model, how album and camera pictures
 * become a square cropped background, restore to the default picture, and confirm with or without
 * a watch. Confirm writes a watchface.bin and returns OK, or goes through the download screen when
 * the picture is new; a lost watch or no watch only shows the "not connected" toast.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.utils.watchprocesshelper.TakePhotoUtils;
import cn.dradanor.vm.V2ModifyClockdialVM;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.FileUtil;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.view.MyItemView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V2ModifyClockDialActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static V2ModifyClockDialActivity start(boolean watch, K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2) {
        // Binding and reconnecting before the activity starts means the screen sees a connected
        // watch; the looper idle lets the connection settle first.
        if (watch) {
            SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
            K6BlueTools.reconectDevDirect();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2ModifyClockDialActivity.class)
                .putExtra("K6_DATA_TYPE_WATCH_FACE_INFO_CMD2", cmd2);
        return Robolectric.buildActivity(V2ModifyClockDialActivity.class, intent).setup().get();
    }

    private static void pick(V2ModifyClockDialActivity a, int item, int index) {
        a.findViewById(item).performClick();
        // Clicks the setting's row, then the item at the index in the alert dialog it opened, and
        // drains the looper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String content(Activity a, int item) {
        return ((MyItemView) a.findViewById(item)).getContent();
    }

    @Test
    public void pickingPositionItemAndColourUpdatesPreviewAndSettings() {
        V2ModifyClockDialActivity a = start(false, null);
        pick(a, R.id.item_time_position, 2);
        pick(a, R.id.item_below_time, 2);
        RecyclerView colors = a.findViewById(R.id.rv_color_choice);
        // Clicking the third swatch selects its colour and moves the choice mark from the first
        // swatch to it.
        colors.getChildAt(2).performClick();

        ModifyWatchInfo shown = a.binding.myWatchView.getWatchFace().getInfo();
        // Index 2 of each dialog gives time_pos 2 and time_down 4 in the preview's info; the view
        // model holds an equal value.
        assertEquals(2, shown.getTime_pos());
        assertEquals(4, shown.getTime_down());
        assertEquals(0xFFFF4D4F, shown.getColor());
        assertEquals(shown, a.viewModel.watchInfo.getValue());
        assertEquals("Bottom", content(a, R.id.item_time_position));
        assertEquals("Heart rate", content(a, R.id.item_below_time));
        assertTrue(a.viewModel.TEXT_COLORS.get(2).isChoice());
        assertFalse(a.viewModel.TEXT_COLORS.get(0).isChoice());
    }

    /** A 300x200 picture, blue with a red middle square, written to the file. */
    private static void writePicture(File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red square covers x 50 to 250 over the full 200 rows, so a centred 200 by 200 crop
        // is red throughout.
        new Canvas(picture).drawRect(50, 0, 250, 200, red);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the crop screen that the activity started and checks the red square as the new background. */
    private static void cropAndCheck(V2ModifyClockDialActivity a) throws Exception {
        ShadowActivity shadow = shadowOf(a);
        Intent crop = shadow.getNextStartedActivity();
        // Building the crop activity from the started intent runs the crop; its result is then fed
        // back to the editor.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).setup().get());
        assertEquals(Activity.RESULT_OK, cropper.getResultCode());
        shadow.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());

        String path = a.viewModel.watchInfo.getValue().getFilePath();
        // The cropped file must be named with the selpic_ prefix inside the view model's cache
        // folder.
        assertTrue(path.startsWith(a.viewModel.fileCachePath + "/selpic_"));
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(path));
        // Cropping the 300 by 200 picture square gives 200 by 200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // The pixel at (20, 120) of the drawn background must be strongly red and barely blue, so
        // the crop became the background.
        int centre = a.binding.myWatchView.getWatchFace().drawBackground().getPixel(20, 120);
        assertTrue(Color.red(centre) > 200 && Color.blue(centre) < 60);
    }

    @Test
    public void anAlbumOrCameraPictureIsCroppedSquareAndBecomesTheBackground() throws Exception {
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        writePicture(src);
        V2ModifyClockDialActivity a = start(false, null);
        ShadowActivity shadow = shadowOf(a);

        a.findViewById(R.id.select_pic).performClick();
        // The first tap asks for permissions; index 1 of the request must be external storage
        // read.
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[1]);
        shadowOf(a.getApplication()).grantPermissions(asked);
        // Both results are 0, which is PERMISSION_GRANTED, so the activity goes on to show its
        // source dialog.
        a.onRequestPermissionsResult(TakePhotoUtils.REQUEST_CAMERA_FILE_PERMISSION_CODE, asked, new int[]{0, 0});
        ShadowDialog.getLatestDialog().findViewById(R.id.select_img).performClick();
        // The album result points at the picture written above, which then goes through the crop.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        cropAndCheck(a);

        a.findViewById(R.id.select_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_img).performClick();
        Intent camera = shadow.getNextStartedActivity();
        // The camera must be given a content URI as its output target.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // The picture is written as test.jpg in the cache folder, where the camera result is then
        // read from.
        writePicture(new File(a.viewModel.fileCachePath, "test.jpg"));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        cropAndCheck(a);
    }

    @Test
    public void restoreBringsBackTheDefaultBackground() {
        SharedPreferenceUtils.getInstance().setModifyWatchFaceInfo(
                "{\"filePath\":\"/old/selpic_1.jpg\",\"time_pos\":2,\"time_up\":2,\"time_down\":5,\"color\":-16777216}");
        V2ModifyClockDialActivity a = start(false, new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2());
        assertEquals("Weekday", content(a, R.id.item_above_time));

        // Restore puts back the default background path and keeps the stored time position of 2.
        a.findViewById(R.id.tv_restore_watch).performClick();

        ModifyWatchInfo info = a.binding.myWatchView.getWatchFace().getInfo();
        assertEquals(FileUtil.getSDPath() + "/watchface/18/watcheditdefault/default.png", info.getFilePath());
        assertEquals(2, info.getTime_pos());
    }

    @Test
    public void confirmSendsABinFileWithTheSettingsAndReturnsOk() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        V2ModifyClockDialActivity a = start(true, null);
        pick(a, R.id.item_time_position, 0);

        // Clicks the confirm action; with io work inline, one second on the looper is enough for
        // the file to be built and sent.
        shadowOf(a).clickMenuItem(android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        K6_DATA_TYPE_WATCH_FACE_INFO watch = App.getInstance().getK6DevManager().getWatchFace();
        // The watch must now report face index 2 with a CMD2 attached.
        assertEquals(2, watch.getIndex());
        assertNotNull(watch.getCmd2());
        File bin = new File(a.viewModel.fileCachePath, "watchface.bin");
        try (DataInputStream in = new DataInputStream(new FileInputStream(bin))) {
            // The bin file starts with 4 magic bytes followed by big-endian ints: the time
            // position 0 picked above, then 1, 3 and white.
            byte[] magic = new byte[4];
            in.readFully(magic);
            assertEquals(V2ModifyClockdialVM.BIN_MAGIC, new String(magic));
            assertEquals(0, in.readInt());
            assertEquals(1, in.readInt());
            assertEquals(3, in.readInt());
            assertEquals(Color.WHITE, in.readInt());
        }
        // Confirm also stores the settings, including the chosen time position.
        assertTrue(SharedPreferenceUtils.getInstance().getModifyWatchFaceInfo().contains("\"time_pos\":0"));
    }

    @Test
    public void aNewPictureGoesThroughTheDownloadScreen() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        V2ModifyClockDialActivity a = start(true, null);
        Uri picture = Uri.fromFile(new File(a.viewModel.fileCachePath, "selpic_1.jpg"));
        // Delivering a crop result gives the editor a new picture, so confirm must open the
        // download screen instead of sending directly.
        a.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture));
        shadowOf(a).clickMenuItem(android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(V2BleFileDownLoadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Request 1001 returning cancelled only shows the toast and keeps the editor open;
        // returning OK finishes it with OK and stores the picture path.
        a.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(a.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(SharedPreferenceUtils.getInstance().getModifyWatchFaceInfo().contains("selpic_1.jpg"));
    }

    @Test
    public void aWatchLostWhileTheFileIsBuiltClosesTheLoaderWithTheToast() {
        List<Runnable> held = new ArrayList<>();
        // Io tasks are held, so the watch can be disconnected while the file build is still
        // pending.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        V2ModifyClockDialActivity a = start(true, null);
        shadowOf(a).clickMenuItem(android.R.id.button1);
        // The loading dialog is open while the held work waits.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        K6BlueTools.disConnectDev();
        while (!held.isEmpty()) held.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the held work has run after the disconnect, the dialog must be closed and the toast
        // shown, and the editor must stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void confirmWithoutAWatchOnlyShowsTheToast() {
        V2ModifyClockDialActivity a = start(false, null);
        shadowOf(a).clickMenuItem(android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(a.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Without a watch, confirm writes no bin file.
        assertFalse(new File(a.viewModel.fileCachePath, "watchface.bin").exists());
    }
}
