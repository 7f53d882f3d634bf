/*
 * Drives a page that picks a phone contact and prepares it as a contact sync record. It checks the
 * contacts read permission and opens the contact picker once granted, reads a name and number from
 * the cursor the page passes back, and keeps them in phoneData through setPhoneData. When the
 * Bluetooth layer delivers the contact sync result, status 1 closes the activity with phoneData as
 * its result and shows a success toast; any other status only shows a failure toast.
 */
package cn.dradanor.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.provider.ContactsContract;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;

import cn.k6_wrist_android.util.ToastUtil;
import cn.dradanor.listener.OnRequestPermissionsListener;
import cn.dradanor.mvp.view.interfaceview.IAddPhoneNumberView;

import com.hjq.permissions.XXPermissions;
import com.sw.digitec.R;

import java.util.HashMap;
import java.util.Map;

public class AddPhoneNumberPresenter<T extends IAddPhoneNumberView> extends BasePresenter<T> {

    /**
     * Built lazily by setPhoneData and returned in the result intent; if setPhoneData never ran,
     * the extra holds null.
     */
    public K6_DATA_TYPE_CONTACT_SYNC phoneData;

    public AddPhoneNumberPresenter(T view) {
        super(view);
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        // 联系人同步结果
        if (msg.what == -1644334917) {
            int status = msg.arg1;
            // arg1 of 1 counts as success and every other value as failure.
            if (status == 1) {
                Intent intent=new Intent();
                // Stored under the key "bean" for the calling activity's onActivityResult.
                intent.putExtra("bean", phoneData);
                // view.get() is not checked here, so the page must still be alive when the sync
                // reply arrives.
                view.get().getSelfActivity().setResult(Activity.RESULT_OK,intent);
                view.get().getSelfActivity().finish();
                ToastUtil.show(R.string.add_contacts_succeed);
            } else {
                ToastUtil.show(R.string.add_contacts_failed);
            }
        }
    }

    @Override
    protected void initPermissions() {
        super.initPermissions();
        //联系人权限
        permissions = new String[]{Manifest.permission.READ_CONTACTS};
    }

    /**
     * 检测是否有读取联系人权限
     */
    public boolean checkReadContactsPermission() {
        // Returns true at once when already granted; otherwise it starts the request and returns
        // false, and the picker opens later from the listener only on a grant.
        if (XXPermissions.isHasPermission(view.get().getSelfContext(), permissions)) {
            return true;
        }
        requestPermissions(permissions, contactPermissionListener);
        return false;
    }

    /**
     * A grant opens the contact picker on the view; a denial does nothing.
     */
    OnRequestPermissionsListener contactPermissionListener = new OnRequestPermissionsListener() {
        @Override
        public void permissionGranted() {
            view.get().openContact();
        }

        @Override
        public void permissionDenied() {

        }
    };

    /**
     * 获取联系人姓名与电话
     *
     * @param context
     * @param cursor
     */
    public Map<String, String> getContactPhone(Context context, Cursor cursor) {
        Map<String, String> map = new HashMap<>();
        // Only the first row is read; an empty cursor yields an empty map.
        if (cursor.moveToFirst()) {
            //取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);

            // 先取出其中的id,再根据id找到电话号码
            int hasPhoneColumnIndex = cursor.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER);
            String hasPhoneNum = cursor.getString(hasPhoneColumnIndex);
            // HAS_PHONE_NUMBER arrives as text; "1" gives true and any other value false.
            boolean hasNumber = Boolean.parseBoolean(
                    hasPhoneNum.equalsIgnoreCase("1") ? "true" : "false");

            int idCulumnIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone._ID);
            // The row's _ID value is what the query below matches against CONTACT_ID.
            String contactId = cursor.getString(idCulumnIndex);

            String phone = "";
            if (hasNumber) {
                Cursor phones = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = ?",
                        new String[]{contactId},
                        null);
                // Each phone row overwrites phone, so with three numbers the map keeps the third;
                // with no rows the name maps to an empty string.
                while (phones.moveToNext()) {
                    int phoneFieldColumnIndex = phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phone = phones.getString(phoneFieldColumnIndex);
                }
                // Only reached when the contact has a number, so a contact without one yields an
                // empty map.
                map.put(name, phone);
                phones.close();
            }
        }
        return map;
    }

    public void setPhoneData(String name, String number) {
        if (phoneData == null)
            phoneData = new K6_DATA_TYPE_CONTACT_SYNC();

        // Each call overwrites both fields on the same object.
        phoneData.setPhoneName(name);
        phoneData.setPhoneNumber(number);
    }
}
