/*
 * Exercises BasePresenter through Page, a minimal activity that registers its presenter as a
 * lifecycle observer and records the what of every Message passed to OnDataReceived. One test
 * drives the activity controller from construction through setup to destroy, asking the connected
 * watch for its face at each stage, so it can show the presenter hears watch data only while the
 * activity is alive. The other tests check that readyGo and readyGoForResult start the given
 * activity, and that requestPermissions turns the user's answer, or an existing grant, into the
 * matching listener call. The main looper is idled wherever the code under test posts work.
 */
package cn.dradanor.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import cn.dradanor.listener.OnRequestPermissionsListener;
import cn.dradanor.mvp.view.interfaceview.IBaseView;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Field initializers run before the instance initializer block, so presenter already exists
     * when it is added as an observer, and both happen during construction, before the controller
     * sends any lifecycle event.
     */
    public static class Page extends AppCompatActivity implements IBaseView {
        final List<Integer> heard = new ArrayList<>();
        final BasePresenter<Page> presenter = new BasePresenter<Page>(this) {
            @Override
            public void OnDataReceived(Message msg) {
                heard.add(msg.what);
            }
        };

        {
            // Registering here rather than in onCreate puts the observer in place before the first
            // lifecycle event, so the presenter sees ON_CREATE itself.
            getLifecycle().addObserver(presenter);
        }

        @Override
        public Activity getSelfActivity() {
            return this;
        }

        @Override
        public Context getSelfContext() {
            return this;
        }
    }

    /** Asks the connected watch for its face; what the page heard of it. */
    private static boolean heardWatchFace(Page page) {
        // Idling the main looper delivers the watch's reply to the presenter before the test looks
        // at heard for the message code that reply carries.
        K6BlueTools.request_data_type_watch_face_info();
        shadowOf(Looper.getMainLooper()).idle();
        return page.heard.contains(1843568253);
    }

    @Test
    public void listensToTheWatchFromCreateToDestroy() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class);
        // Storing the address and reconnecting gives K6BlueTools a connected watch before anything
        // is asked of it.
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        // Before setup the activity is only constructed, so the presenter has not been created and
        // the watch's reply reaches no one.
        assertFalse(heardWatchFace(controller.get()));

        controller.setup();
        assertTrue(heardWatchFace(controller.get()));

        // heard is cleared after destroy so only the reply to the third request counts, and it
        // must not arrive.
        controller.destroy();
        controller.get().heard.clear();
        assertFalse(heardWatchFace(controller.get()));
    }

    @Test
    public void readyGoStartsTheActivity() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        page.presenter.readyGo(Page.class);
        // readyGo starts the activity through an explicit component, so the started intent names
        // Page.
        assertEquals(Page.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.presenter.readyGoForResult(Page.class, 7);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Page.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void requestPermissionsReportsTheUsersAnswer() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        List<String> answers = new ArrayList<>();
        OnRequestPermissionsListener listener = new OnRequestPermissionsListener() {
            @Override
            public void permissionGranted() {
                answers.add("granted");
            }

            @Override
            public void permissionDenied() {
                answers.add("denied");
            }
        };
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        // Denied comes first, so the permission is still missing in the second round and the
        // presenter has to ask again instead of answering at once.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            page.presenter.requestPermissions(contacts, listener);
            // The user answers the system's permission dialog.
            Intent dialog = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
            // The result carries the names and results extras that the platform permission request
            // returns, so the answer reaches the presenter's listener.
            shadowOf(page).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, contacts)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer}));
        }
        assertEquals(List.of("denied", "granted"), answers);

        // Once granted, it reports at once without asking.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        page.presenter.requestPermissions(contacts, listener);
        assertEquals(List.of("denied", "granted", "granted"), answers);
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
