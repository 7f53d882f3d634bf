/*
 * Shows the watch's target-alarm setting: first the copy saved in preferences, then the watch's
 * own reply to the request that the constructor sends, which replaces it. Changes go to the watch
 * and to preferences together.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import cn.dradanor.vm.base.BaseBlueToothVM;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

/**
 * The watch's target alarm: the stored one first, then the one that the watch reports.
 */
public class V2MarkRemindVM extends BaseBlueToothVM {
    public MutableLiveData<K6_DATA_TYPE_TARGET_ALARM> targetAlarmLiveData = new MutableLiveData<>();

    public V2MarkRemindVM(@NonNull Application application) {
        super(application);
        targetAlarmLiveData.setValue((K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject("EQUIPMENT_MARKREMIND"));
        K6BlueTools.request_data_type_target_alarm();
    }

    /** Sends the new state to the watch and stores it. */
    public void sysTodev(boolean isOpen) {
        // 1 turns the alarm on, 0 off.
        K6_DATA_TYPE_TARGET_ALARM alarm = new K6_DATA_TYPE_TARGET_ALARM(isOpen ? 1 : 0);
        K6BlueTools.send_k6_data_type_target_alarm(alarm);
        // Only the saved copy changes here; the LiveData keeps its value until a message of code
        // -705104056 arrives.
        SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_MARKREMIND", alarm);
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == -705104056) {
            targetAlarmLiveData.setValue((K6_DATA_TYPE_TARGET_ALARM) msg.getData().getSerializable("data"));
        }
    }
}
