/*
 * Mirrors the device's target-alarm on/off state in a switch and sends user toggles back. The view
 * model's targetAlarmLiveData drives the switch, and each switch change goes to
 * viewModel.sysTodev.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;

import cn.k6_wrist_android.view.MySwitchButton;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2MarkRemindVM;
import cn.dortafen.sport.databinding.V2ActivityMarkRemindBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

public class V2MarkRemindActivity extends BaseActivity<V2MarkRemindVM ,V2ActivityMarkRemindBinding> {



    private void initView() {
        // Null values are skipped, so the switch keeps its last state until a real alarm record
        // arrives. An on/off value of 1 opens the switch, and any other value closes it.
        viewModel.targetAlarmLiveData.observe(this, new Observer<K6_DATA_TYPE_TARGET_ALARM>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_TARGET_ALARM k6_data_type_target_alarm) {
                if (k6_data_type_target_alarm == null){
                    return;
                }
                binding.swRemind.setOpen(k6_data_type_target_alarm.getOnoff() == 1);
            }
        });

        // Each user toggle is forwarded as a boolean. This listener does no local checks.
        binding.swRemind.setmOnSwithButonChangedListener(new MySwitchButton.OnSwithButonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isOpen) {
                viewModel.sysTodev(isOpen);
            }
        });



    }


    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootView)
                .init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initImmersionBar and initView, because both of them reach views
        // through binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_mark_remind);
        setTitle(R.string.equipment_mark_remind);
        initImmersionBar();
        initView();

    }
}
