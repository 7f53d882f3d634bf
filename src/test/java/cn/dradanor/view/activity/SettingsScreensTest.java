/*
 * Covers several settings screens: the phone push switch and its permission banner, the
 * background-permission rows, the target reminder switch, the music app choice, the sport type
 * picker and the photo grid. Screens with a static start helper are opened by calling it from a
 * plain host activity and building the screen from the intent it started, so the extras the helper
 * sets are the ones used. Tests that need the watch call connectWatch first, and idle drains the
 * main looper after actions that post work.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sw.digitec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import ce.com.cenewbluesdk.K6DevManager;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import cn.dradanor.entity.SportType;
import cn.dradanor.view.adapter.RecyclerViewGridAdapter;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.activity.device.notification.music.MusicControl;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.util.UriSharedPreferenceUtils;
import cn.k6_wrist_android.view.MySwitchButton;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The five permissions in the order the phone screen's banner is expected to request them; the
     * comparison below is order-sensitive.
     */
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The address is stored and the connection made, and the looper idled so connection work has
     * finished before the screen opens; the returned device manager is what the screens talk to.
     */
    private static K6DevManager connectWatch() {
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        idle();
        return App.getInstance().getK6DevManager();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers tap
     * only rows visible after setup.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void phonePushTogglesSurvivesARestartAndTheBannerBranchesByPermission() {
        Activity host = Robolectric.setupActivity(Activity.class);
        V2PhoneSwitchActivity.startActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A second instance built from the same intent after the click shows that the switch state
        // is persisted, not held by the first instance; the stored push flag is 1.
        Activity screen = Robolectric.buildActivity(V2PhoneSwitchActivity.class, intent).setup().get();
        screen.findViewById(R.id.sw_phone).performClick();
        Activity again = Robolectric.buildActivity(V2PhoneSwitchActivity.class, intent).setup().get();
        assertTrue(((MySwitchButton) again.findViewById(R.id.sw_phone)).isChecked());
        assertEquals(1, UriSharedPreferenceUtils.getAppDevicePushPhone());

        View banner = again.findViewById(R.id.background_permission);
        // settingMark shows while the phone permissions are missing.
        assertEquals(View.VISIBLE, again.findViewById(R.id.settingMark).getVisibility());
        banner.performClick();
        assertEquals(Arrays.asList(PHONE), Arrays.asList(shadowOf(again).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(PHONE);
        // new int[5] holds five zeros, which equals PERMISSION_GRANTED for every entry, so the
        // screen is told all five were granted.
        again.onRequestPermissionsResult(21, PHONE, new int[5]);
        assertEquals(View.GONE, again.findViewById(R.id.settingMark).getVisibility());
        // With the permissions granted, the same banner now opens the background-permission screen
        // instead of asking again.
        banner.performClick();
        Intent background = shadowOf(again).getNextStartedActivity();
        assertEquals(V2BackGroundPermissionActivity.class.getName(), background.getComponent().getClassName());
        // A fresh instance built after the grant hides the banner from the start.
        Activity granted = Robolectric.buildActivity(V2PhoneSwitchActivity.class, intent).setup().get();
        assertEquals(View.GONE, granted.findViewById(R.id.background_permission).getVisibility());

        Activity rows = Robolectric.buildActivity(V2BackGroundPermissionActivity.class, background).setup().get();
        int[] ids = {R.id.ll_battery, R.id.ll_laucher, R.id.ll_message, R.id.ll_back_gps};
        String[] actions = {Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS};
        // ids and actions are paired by index; each row must open the system settings screen with
        // the matching action.
        for (int i = 0; i < ids.length; i++) {
            rows.findViewById(ids[i]).performClick();
            assertEquals(actions[i], shadowOf(rows).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void targetSwitchFollowsTheWatchAndSendsAChange() {
        K6DevManager watch = connectWatch();
        // The target alarm is set on the watch before the screen opens, so the switch takes its
        // first state from it.
        watch.setTargetAlarm(new K6_DATA_TYPE_TARGET_ALARM(1));
        idle();
        Activity screen = Robolectric.buildActivity(V2MarkRemindActivity.class).setup().get();
        idle();
        MySwitchButton remind = screen.findViewById(R.id.sw_remind);
        assertTrue(remind.isChecked());

        // One click must turn the alarm off on the watch, save it under EQUIPMENT_MARKREMIND and
        // uncheck the switch.
        remind.performClick();
        idle();
        assertEquals(0, watch.getTargetAlarm().getOnoff());
        assertEquals(0, ((K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject("EQUIPMENT_MARKREMIND")).getOnoff());
        assertFalse(remind.isChecked());
    }

    /**
     * Registers an activity that resolves the main music-category intent, so the package manager
     * lists the package as a music player under the given label.
     */
    private void installPlayer(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC), info);
    }

    @Test
    public void theChosenMusicAppIsMarkedSavedAndSentAndTheBannerHidesWithAccess() {
        installPlayer("com.a.player", "A Player");
        installPlayer("com.b.player", "B Player");
        K6DevManager watch = connectWatch();
        Activity host = Robolectric.setupActivity(Activity.class);
        V2MusicControlActivity.startActivity(host);
        ActivityController<V2MusicControlActivity> controller =
                Robolectric.buildActivity(V2MusicControlActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Activity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView name = screen.findViewById(R.id.tv_musicApp_name);
        // Before any choice the name shows the not-set text, and the banner shows because no
        // notification listener access exists yet.
        assertEquals(app.getString(R.string.equipment_music_control_default_Noset), name.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.background_permission).getVisibility());

        // Row 1 is the second installed player; the tap must update the label, the watch, the
        // saved preference and the choice marks.
        tap(list, 1);
        idle();
        assertEquals("B Player", name.getText().toString());
        assertEquals("B Player", watch.getMusicApp());
        assertEquals("com.b.player", MusicControl.getPrefMusicPlayer(app).activityInfo.packageName);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_choice).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_choice).getVisibility());

        // Listing a component of this app in enabled_notification_listeners is what grants access;
        // pause and resume make the screen look again, and the banner hides.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, "cn.k6_wrist_android.Listener").flattenToString());
        controller.pause().resume();
        assertEquals(View.GONE, screen.findViewById(R.id.background_permission).getVisibility());
    }

    @Test
    public void aTappedSportTypeComesBackAsTheResult() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        // startChooseSport takes a fragment, so one is attached to a host with commitNow; the
        // screen it starts is recorded on the host activity.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "sport").commitNow();
        V2ChooseSportTypeActivity.startChooseSport(fragment, new ArrayList<>(Arrays.asList(
                new SportType(0, 0, 1, "Treadmill", 0), new SportType(0, 0, 2, "Run", 0))), 7);
        Activity screen = Robolectric.buildActivity(V2ChooseSportTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // Tapping row 1 picks the second sport, which must come back under CHOOSE_RESULT as the
        // result before the screen finishes.
        tap(screen.findViewById(R.id.sport_record_recy_view), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SportType chosen = (SportType) shadowOf(screen).getResultIntent().getSerializableExtra(V2ChooseSportTypeActivity.CHOOSE_RESULT);
        assertEquals("Run", chosen.getName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photosListNewestInsertedFirstAndATapOpensThePreview() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        File dir = app.getExternalMediaDirs()[0];
        for (String file : new String[]{"a.jpg", "b.jpg", "c.jpg"}) new FileOutputStream(new File(dir, file)).close();
        // listed keeps the order listFiles returns, which the grid is checked against.
        File[] listed = dir.listFiles();
        Activity screen = Robolectric.buildActivity(V2PhotoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerViewGridAdapter adapter = (RecyclerViewGridAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // The grid shows listed in reverse: item i is listed[2 - i], so item 0 is listed[2] and
        // item 2 is listed[0].
        for (int i = 0; i < 3; i++) assertEquals(listed[2 - i].getPath(), adapter.getItem(i).getUrl());

        tap(list, 0);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(V2ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the tapped item's path under imageUrl, here listed[2].
        assertEquals(listed[2].getPath(), preview.getStringExtra("imageUrl"));
    }
}
