/*
 * Holds the phone-call push switch and walks the user through the phone permissions it depends on.
 * The switch state is read from UriSharedPreferenceUtils and written back as 0 or 1 on each
 * toggle. On Android 6 and above, a banner and a marker appear while any of five phone and contact
 * permissions is missing, and tapping the banner requests them. Once they are granted, the banner
 * is retitled and opens the background-permission screen instead.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.k6_wrist_android.util.UriSharedPreferenceUtils;
import cn.k6_wrist_android.view.MySwitchButton;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;
import cn.dortafen.sport.databinding.V2ActivityPhoneSwitchBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

public class V2PhoneSwitchActivity extends BaseActivity<NoViewModel, V2ActivityPhoneSwitchBinding> implements View.OnClickListener {

    /**
     * Mirrors the stored push setting: 0 means off, and any other value is treated as on.
     */
    int pushPhone;
    MySwitchButton switchButton;


    /**
     * The five permissions are asked for together under request code 21; their order fixes the
     * indices read in onRequestPermissionsResult.
     */
    @TargetApi(23)
    private void requestPermission() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
        requestPermissions(permissions, 21);
    }

    /**
     * True only when all five are granted, so a single denial keeps the banner in request mode.
     * Needs API 23, which is why the onCreate caller is guarded by systemAbove6.
     */
    @TargetApi(23)
    private boolean hasPhonePermissions() {
        return checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, V2PhoneSwitchActivity.class);
        activity.startActivity(intent);
    }


    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.rootView).init();
    }


    @Override
    public void onClick(View v) {
        // Taps on the marker are ignored; only the banner acts.
        if (v == binding.settingMark) return;
        if (v == binding.backgroundPermission) {
            // A banner tap either opens the background-permission screen or, while any permission
            // is missing, asks for all five again.
            if (hasPhonePermissions()) {
                startActivity(new Intent(this, V2BackGroundPermissionActivity.class));
            } else {
                requestPermission();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_phone_switch);
        setTitle(getString(R.string.CE_MessagePush));
        initImmersionBar();
        pushPhone = UriSharedPreferenceUtils.getAppDevicePushPhone();
        switchButton = binding.swPhone;
        // Any stored value other than 0 turns the switch on.
        if (pushPhone == 0) switchButton.setOpen(false);
        else switchButton.setOpen(true);
        switchButton.setmOnSwithButonChangedListener(new MySwitchButton.OnSwithButonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) pushPhone = 1;
                else pushPhone = 0;
                // Stored as the string "0" or "1" at once, so there is no separate save step.
                UriSharedPreferenceUtils.setAppDevicePushPhone("" + pushPhone);

            }
        });


        // checkSelfPermission exists only from API 23, so older systems skip the check and hide
        // both views, since they grant permissions at install.
        if (V2SystemUtils.systemAbove6()) {
            if (hasPhonePermissions()) {
                binding.settingMark.setVisibility(View.GONE);
                binding.backgroundPermission.setVisibility(View.GONE);
            } else {
                binding.settingMark.setVisibility(View.VISIBLE);
                binding.backgroundPermission.setVisibility(View.VISIBLE);
                binding.backgroundPermission.setTitle(getString(R.string.equipment_phone_permission_obtain));
                binding.backgroundPermission.setSubTitle(getString(R.string.equipment_phone_permission_obtain_detail));
            }
        } else {
            binding.backgroundPermission.setVisibility(View.GONE);
            binding.settingMark.setVisibility(View.GONE);
        }
        binding.settingMark.setOnClickListener(this);
        binding.backgroundPermission.setOnClickListener(this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 21: {
                // An empty result (request interrupted) counts as a denial.
                boolean isgranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Indices 1 to 4 follow the order of the array in requestPermission.
                isgranted = grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED ? false : isgranted;
                // E.g. results granted, granted, denied, granted, granted: index 2 forces false,
                // so the banner and marker stay visible.
                isgranted = grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED ? false : isgranted;
                isgranted = grantResults.length > 3 && grantResults[3] != PackageManager.PERMISSION_GRANTED ? false : isgranted;
                isgranted = grantResults.length > 4 && grantResults[4] != PackageManager.PERMISSION_GRANTED ? false : isgranted;
                // When everything is granted, the banner stays visible but is retitled for the
                // background-permission step, which the next tap opens because hasPhonePermissions
                // now returns true.
                if (isgranted) {
                    binding.backgroundPermission.setTitle(getString(R.string.equipment_background_permission));
                    binding.backgroundPermission.setSubTitle(getString(R.string.background_permission_blue_alerm_tips));
                    binding.settingMark.setVisibility(View.GONE);
                } else {
                    // Shows both views again, so the user can tap the banner to ask once more.
                    binding.backgroundPermission.setVisibility(View.VISIBLE);
                    binding.settingMark.setVisibility(View.VISIBLE);
                }


                break;

            }
            case 22: {
                // Unlike code 21, an empty result counts as granted here: a length of 0 makes the
                // inner test false and its negation true. A denied first entry is only logged.
                boolean isgranted = !(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED);
                if (!isgranted) {
                    Log.e("qob", "READ_CONTACTS 禁止");
                }
                break;
            }
        }

    }
}
