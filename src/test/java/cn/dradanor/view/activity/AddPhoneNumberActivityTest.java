/*
 * Drives AddPhoneNumberActivity from start to finish: the test registers Contacts as the provider
 * for the contacts authority, connects a watch, lets the activity start its pick intent and
 * answers it with the URI of contact 7. The activity is then expected to read that contact's name
 * and number through the content resolver, hand the contact to the device manager, and finish with
 * RESULT_OK carrying it as the serializable "bean" extra. READ_CONTACTS is granted and the
 * provider registered before the activity is built, and the main looper is idled after the result
 * so the work the pick queues has run before the checks.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class AddPhoneNumberActivityTest {

    /** The phone's contacts: Ann (id 7) with one number. */
    public static class Contacts extends ContentProvider {
        /**
         * The first path segment chooses the answer: a URI starting with "contacts" gets a single
         * row with name, has-phone flag "1" and id "7", whatever else the URI holds; any other URI
         * is treated as a phone lookup whose first selection argument is the contact id.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts._ID});
                contact.addRow(new Object[]{"Ann", "1", "7"});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Only id 7 gets a number; any other id yields an empty cursor.
            if (args[0].equals("7")) phones.addRow(new Object[]{"555 0100"});
            return phones;
        }

        /**
         * The remaining operations do nothing; onCreate returns true so the provider counts as
         * loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPickedContactIsSyncedToTheWatchAndReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Registering under ContactsContract.AUTHORITY sends the activity's contact queries to
        // Contacts rather than to the platform provider.
        Robolectric.buildContentProvider(Contacts.class).create(info);
        SharedPreferenceUtils.getInstance().setBlueAddress("00:11:22:33:44:55");
        K6BlueTools.reconectDevDirect();
        // Idling lets the work queued by the reconnect finish before the activity starts.
        shadowOf(Looper.getMainLooper()).idle();

        AddPhoneNumberActivity activity = Robolectric.buildActivity(AddPhoneNumberActivity.class).setup().get();
        // setup alone produces the pick request, because the activity launches ACTION_PICK by
        // itself while it is being created.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        shadowOf(Looper.getMainLooper()).idle();

        // The first contact held by the device manager is the one the activity sent to the watch.
        K6_DATA_TYPE_CONTACT_SYNC onWatch = App.getInstance().getK6DevManager().getContacts().get(0);
        assertEquals("Ann", onWatch.getPhoneName());
        assertEquals("555 0100", onWatch.getPhoneNumber());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        K6_DATA_TYPE_CONTACT_SYNC returned = (K6_DATA_TYPE_CONTACT_SYNC) shadowOf(activity).getResultIntent().getSerializableExtra("bean");
        assertEquals("555 0100", returned.getPhoneNumber());
    }
}
