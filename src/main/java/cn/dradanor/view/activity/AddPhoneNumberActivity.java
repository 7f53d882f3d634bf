/*
 * Lets the user pick a phone contact and sends it to the watch. onCreate attaches the presenter as
 * a lifecycle observer and opens the contact picker at once, provided the presenter reports the
 * read-contacts permission as granted; the button repeats that check. When the picker returns,
 * each entry of the map that the presenter reads from the chosen contact's cursor is stored in the
 * presenter and synced to the watch. Backing out of the picker closes the page.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import cn.dradanor.mvp.presenter.AddPhoneNumberPresenter;
import cn.dradanor.mvp.view.interfaceview.IAddPhoneNumberView;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import com.sw.digitec.R;

/** Picks a phone contact, adds it to the watch and returns it under "bean" once the watch has it; its button picks again. */
public class AddPhoneNumberActivity extends AppCompatActivity implements IAddPhoneNumberView {
    private static final int REQUEST_PICK = 1;
    AddPhoneNumberPresenter<AddPhoneNumberActivity> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone_number);
        setTitle(R.string.equipment_contacts);
        presenter = new AddPhoneNumberPresenter<>(this);
        getLifecycle().addObserver(presenter);
        findViewById(R.id.btn_pick_contact).setOnClickListener(v -> pickContact());
        // The picker opens straight away, so the page starts on contact selection instead of
        // waiting for the button.
        pickContact();
    }

    private void pickContact() {
        if (presenter.checkReadContactsPermission()) {
            openContact();
        }
    }

    @Override
    public void openContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, closes the page
        // without touching the watch.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // try-with-resources closes the cursor after every entry has been synced.
        try (Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null)) {
            for (Map.Entry<String, String> contact : presenter.getContactPhone(this, cursor).entrySet()) {
                presenter.setPhoneData(contact.getKey(), contact.getValue());
                // This syncs presenter.phoneData, which setPhoneData has just updated, so
                // setPhoneData must come first.
                K6BlueTools.syncContact(presenter.phoneData);
            }
        }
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
