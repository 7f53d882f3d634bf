/*
 * Keeps one local day's blood-pressure readings in view. The constructor opens today at midnight,
 * preDay and nextDay move by one calendar day, and each move re-queries the store for that day.
 * Measurements are started and stopped through K6BlueTools, and readings that the watch sends back
 * are stored with the phone's clock before the shown day reloads. testStatus follows both the
 * button and the watch's messages.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.List;

import ce.com.cenewbluesdk.K6DevManager;
import cn.dradanor.vm.base.BaseBlueToothVM;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.data.sql.BloodPressureStore;
import cn.k6_wrist_android.data.sql.entity.BloodPressure;

/** One day's blood-pressure readings and the watch's measurement. */
public class V2BloodPressureVM extends BaseBlueToothVM {

    /** The start of the shown day, in seconds. */
    public MutableLiveData<Long> choiceTimeLiveData = new MutableLiveData<>();
    /** The shown day's readings, oldest first. */
    public MutableLiveData<List<BloodPressure>> bloodPressureListLiveData = new MutableLiveData<>();
    /** 0: no watch connected, 1: ready, 2: measuring. */
    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    private final BloodPressureStore store;

    public V2BloodPressureVM(@NonNull Application application) {
        super(application);
        store = new BloodPressureStore(application);
        // Starts at 1 only when the watch is already connected; later messages change it.
        testStatus.setValue(K6BlueTools.isConnectOk() ? 1 : 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        showDay(today.getTimeInMillis() / 1000);
    }

    public void preDay() {
        showDay(addDays(choiceTimeLiveData.getValue(), -1));
    }

    public void nextDay() {
        showDay(addDays(choiceTimeLiveData.getValue(), 1));
    }

    private void showDay(long day) {
        choiceTimeLiveData.setValue(day);
        // The day's end is the next midnight worked out the same way, so the query spans one
        // calendar day.
        bloodPressureListLiveData.setValue(store.query(day, addDays(day, 1)));
    }

    /**
     * Calendar arithmetic keeps local midnight on days that are 23 or 25 hours long, where adding
     * 86400 seconds would drift off it.
     */
    private static long addDays(long seconds, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis() / 1000;
    }

    /** cmd 1 starts a measurement on the watch, 0 stops it; the button's calls also show the new state. */
    public void sendStartCmd(int cmd, boolean fromButton) {
        K6BlueTools.sendBloodPressureCmd(cmd);
        if (fromButton) {
            // Only the button's calls change the status here: starting (1) shows measuring (2),
            // and stopping (0) shows ready (1).
            testStatus.setValue(cmd == 1 ? 2 : 1);
        }
    }

    @Override
    public void OnDataReceived(Message msg) {
        switch (msg.what) {
            case -362897480:
                // arg1 1 shows ready; any other value shows no watch connected.
                testStatus.setValue(msg.arg1 == 1 ? 1 : 0);
                break;
            case K6DevManager.BLOOD_PRESSURE_DATA:
                // The watch's reading: {systolic, diastolic}, taken now.
                int[] reading = (int[]) msg.getData().getSerializable("data");
                BloodPressure bloodPressure = new BloodPressure();
                bloodPressure.setTime(System.currentTimeMillis() / 1000);
                bloodPressure.setSystolicPressure(reading[0]);
                bloodPressure.setDiastolicPressure(reading[1]);
                store.insert(bloodPressure);
                // Reloads the shown day, so the new row appears when that day is today.
                showDay(choiceTimeLiveData.getValue());
                break;
        }
    }
}
