/*
 * Builds the device tab from the ViewModel owned by the hosting activity, so it shares state with
 * the other tabs. LiveData observers tied to the view's lifetime fill in four parts: the header
 * from the bound-device status, the row summaries from the setting content, the contacts row from
 * the interface config and the update dot from its flag. Taps on the listed rows go through
 * onClick, which opens a settings screen, asks the ViewModel to act, or unbinds the watch.
 * onResume lets the ViewModel refresh each time the tab shows, and the contact picker's result
 * writes the chosen name into the contacts row.
 */
package cn.dradanor.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.K6DevManager;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import cn.dortafen.sport.databinding.V2FragmentEquipmentBinding;
import cn.dradanor.view.activity.AddPhoneNumberActivity;
import cn.dradanor.view.activity.V2BackGroundPermissionActivity;
import cn.dradanor.view.activity.V2ChoiceClockdialActivity;
import cn.dradanor.view.activity.V2MarkRemindActivity;
import cn.dradanor.view.activity.V2MusicControlActivity;
import cn.dradanor.view.activity.V2PhoneSwitchActivity;
import cn.dradanor.view.activity.V2PhotoActivity;
import cn.dradanor.vm.V2MainVM;
import com.sw.digitec.R;

/** The device tab: the bound watch's header, its settings rows and unbinding. */
public class V2EquipmentFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;
    V2FragmentEquipmentBinding binding;
    V2MainVM viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = V2FragmentEquipmentBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this is the same V2MainVM instance the home tab gets.
        viewModel = new ViewModelProvider(requireActivity()).get(V2MainVM.class);
        // getViewLifecycleOwner stops the updates when the view is destroyed, even if the fragment
        // itself lives on.
        viewModel.mHeadShowLiveData.observe(getViewLifecycleOwner(), status -> {
            binding.tvBindedDevicename.setText(status.title);
            // With a bound device the add prompt hides and the state row and unbind button show;
            // without one it is the reverse.
            binding.addDevice.setVisibility(status.hasDevice ? View.GONE : View.VISIBLE);
            binding.deviceState.setVisibility(status.hasDevice ? View.VISIBLE : View.GONE);
            binding.btnUnbind.setVisibility(status.hasDevice ? View.VISIBLE : View.GONE);
            // Any status other than STATE_CONNECTED shows as disconnected.
            binding.tvState.setText(status.status == K6DevManager.STATE_CONNECTED ? R.string.equipment_connected : R.string.equipment_disconnected);
            binding.batteryPb.setProgress(status.battNum);
        });
        viewModel.mSettingContentMutableLiveData.observe(getViewLifecycleOwner(), content -> {
            binding.phoneCall.setContent(content.phone_call);
            binding.appNotification.setContent(content.app_notification);
            binding.alarmSetting.setContent(content.alarm_setting);
            binding.settingLong.setContent(content.setting_long);
            binding.musicControl.setContent(content.music_control);
            binding.markRemind.setContent(content.mark_remind);
            binding.drinkRemind.setContent(content.drink_remind);
            binding.timeFormat.setContent(content.time_format);
            binding.notDisturb.setContent(content.not_disturb);
            binding.liftWristBright.setContent(content.lift_wrist_bright);
            binding.automaticHeartMonitoring.setContent(content.automatic_heart_monitoring);
        });
        viewModel.mInterfaceShowConfigMutableLiveData.observe(getViewLifecycleOwner(), config ->
                binding.mivContacts.setVisibility(config.getEquipment().isContacts() ? View.VISIBLE : View.GONE));
        viewModel.showEquipUpdateTabbarDot.observe(getViewLifecycleOwner(), show ->
                binding.settingMark.setVisibility(show ? View.VISIBLE : View.GONE));
        // Each row in this array uses this fragment as its listener; a row left out of the array
        // gets no click handling here.
        for (View row : new View[]{binding.watchFace, binding.musicControl, binding.phoneCall, binding.markRemind, binding.backgroundPermission,
                binding.takePhoto, binding.mivContacts, binding.timeFormat, binding.findBracelet, binding.btnUnbind}) {
            row.setOnClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, not only the first time it shows.
        viewModel.onEquipMentResume();
    }

    @Override
    public void onClick(View v) {
        Activity activity = requireActivity();
        // Views are compared by identity, and the first matching branch wins.
        if (v == binding.watchFace) {
            startActivity(new Intent(activity, V2ChoiceClockdialActivity.class));
        } else if (v == binding.musicControl) {
            V2MusicControlActivity.startActivity(activity);
        } else if (v == binding.phoneCall) {
            V2PhoneSwitchActivity.startActivity(activity);
        } else if (v == binding.markRemind) {
            startActivity(new Intent(activity, V2MarkRemindActivity.class));
        } else if (v == binding.backgroundPermission) {
            startActivity(new Intent(activity, V2BackGroundPermissionActivity.class));
        } else if (v == binding.takePhoto) {
            startActivity(new Intent(activity, V2PhotoActivity.class));
        } else if (v == binding.mivContacts) {
            // Started from the fragment so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(new Intent(activity, AddPhoneNumberActivity.class), REQUEST_CONTACT);
        } else if (v == binding.timeFormat && viewModel.settingContent != null) {
            // The summary exists once a watch is bound; sysTimeFormat updates it.
            new AlertDialog.Builder(activity).setItems(viewModel.timeFormats, (dialog, which) -> viewModel.sysTimeFormat(which)).show();
        } else if (v == binding.findBracelet) {
            // Handled by the ViewModel alone; no screen opens.
            viewModel.sysFindWrist();
        } else if (v == binding.btnUnbind) {
            // Disconnects before the stored device info is removed.
            viewModel.disConnectDev();
            viewModel.removeDevInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the picker carries the chosen contact under the bean key.
            K6_DATA_TYPE_CONTACT_SYNC contact = (K6_DATA_TYPE_CONTACT_SYNC) data.getSerializableExtra("bean");
            binding.mivContacts.setContent(contact.getPhoneName());
        }
    }
}
