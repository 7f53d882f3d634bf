/*
 * Backs the main screens of a wrist-device companion app, keeping LiveData for the header
 * connection state, the equipment settings summary, the home layout, update dots and one-shot
 * device commands. Device messages arrive through OnDataReceived, which mostly saves each payload
 * into SharedPreferenceUtils under a fixed key. The getters and showContentText later read those
 * keys back to build display text. Within this class, connectStatus and the value in
 * mHeadShowLiveData are the same object, so edits made through one are what getHeadTitleText
 * reads. A Bluetooth state receiver is registered in the constructor and removed in onCleared.
 */
package cn.dradanor.vm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.dortafen.sport.BuildConfig;
import cn.k6_wrist_android.App;
import cn.k6_wrist_android.Equipment.EquipmentPresenter;
import cn.k6_wrist_android.activity.device.notification.MyNotificationUtil;
import cn.k6_wrist_android.activity.device.notification.music.MusicControl;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.data.remote.BaseResultEntity;
import cn.k6_wrist_android.data.remote.YDHttpHelper;
import cn.k6_wrist_android.entity.NoDisturbEntity;
import cn.k6_wrist_android.ota.ForceOTAManager;
import cn.k6_wrist_android.ota.OtaModel;
import cn.k6_wrist_android.ota.OtaUpdateService;
import cn.k6_wrist_android.util.L;
import cn.k6_wrist_android.util.SharedPreferenceUtils;
import cn.k6_wrist_android.util.UriSharedPreferenceUtils;
import cn.dradanor.entity.AppUpdate;
import cn.dradanor.entity.BleConnectStatus;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.entity.SportType;
import cn.dradanor.utils.HomePageShowBaseDevSystemIdUtils;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.utils.weatherhelper.WeatherHelper;
import cn.dradanor.vm.base.BaseBlueToothVM;

import com.sw.digitec.R;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * BaseBlueToothVM declares OnDataReceived, which this class overrides to handle device messages.
 */
public class V2MainVM extends BaseBlueToothVM {

    /**
     * Compared against the on/off fields of the stored device structs; only SETTING_OPEN counts as
     * on in showContentText and getSittingRemind.
     */
    public static final int SETTING_CLOSE = 0;
    public static final int SETTING_OPEN = 1;

    /**
     * Created anew by each initHomePageShowBaseDevSystemIdUtils call and used to pick the home
     * layout by customer id.
     */
    public HomePageShowBaseDevSystemIdUtils homePageShowBaseDevSystemIdUtils;

    public MutableLiveData<WeatherHelper.ShowWeather> weatherMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> isRequestPermission = new MutableLiveData<>();
    public MutableLiveData<Boolean> gotoBackgroundPersmission = new MutableLiveData<>();

    public MutableLiveData<Boolean> takePhotoAction = new MutableLiveData<>();

    public MutableLiveData<InterfaceShowConfig> mInterfaceShowConfigMutableLiveData = new MutableLiveData<>();

    /**
     * Carries the parsed update result from AppUpdateConsumer; null means no result, or a version
     * that could not be parsed.
     */
    public MutableLiveData<AppUpdate>  showAppUpdateTabbarDot = new MutableLiveData<>();
    /**
     * True when the device OTA query reports an updateFlag above zero; false on a lower flag, a
     * missing result or a request error.
     */
    public MutableLiveData<Boolean>  showEquipUpdateTabbarDot = new MutableLiveData<>();

    // 12 24 小时制 切换
    public String[] timeFormats = new String[]{getApplication().getResources().getString(R.string.CE_TimeShowType12),
            getApplication().getResources().getString(R.string.CE_TimeShowType24)};

    /**
     * Replaced by each showContentText call; sysTimeFormat edits it in place, so showContentText
     * must have run once before sysTimeFormat is called.
     */
    public SettingContent settingContent;
    /**
     * 0 ：12h, 1:24h
     */
    public int timeForm;

    /**
     * Posted each time showContentText or sysTimeFormat refreshes the summary.
     */
    public MutableLiveData<SettingContent> mSettingContentMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the same BleConnectStatus object as connectStatus once the constructor or
     * onResumeConnectStatus has set it.
     */
    public MutableLiveData<BleConnectStatus> mHeadShowLiveData = new MutableLiveData<>();

    /**
     * Display strings for the equipment settings list; showContentText fills only the entries it
     * computes and leaves the rest null.
     */
    public static class SettingContent {
        public String background_permission, phone_call, app_notification, alarm_setting, setting_long, music_control, mark_remind, drink_remind,
                time_format, find_bracelet, not_disturb, lift_wrist_bright, automatic_heart_monitoring,
                take_photo, weather_setting, device_update;

        public SettingContent() {
        }

        /**
         * Arguments go by name, not by field declaration order: music_control is the second
         * parameter but the sixth field declared.
         */
        public SettingContent(String background_permission,
                              String music_control,
                              String phone_call,
                              String app_notification,
                              String alarm_setting,
                              String setting_long,
                              String mark_remind,
                              String drink_remind,
                              String time_format,
                              String find_bracelet,
                              String not_disturb,
                              String lift_wrist_bright,
                              String automatic_heart_monitoring,
                              String take_photo,
                              String weather_setting,
                              String device_update) {
            this.background_permission = background_permission;
            this.music_control = music_control;
            this.phone_call = phone_call;
            this.app_notification = app_notification;
            this.alarm_setting = alarm_setting;
            this.setting_long = setting_long;
            this.mark_remind = mark_remind;
            this.drink_remind = drink_remind;
            this.time_format = time_format;
            this.find_bracelet = find_bracelet;
            this.not_disturb = not_disturb;
            this.lift_wrist_bright = lift_wrist_bright;
            this.automatic_heart_monitoring = automatic_heart_monitoring;
            this.take_photo = take_photo;
            this.weather_setting = weather_setting;
            this.device_update = device_update;
        }
    }

    /**
     * Static, so every instance shares it; each constructor clears and refills it, and insertion
     * order, not the numeric type id, sets iteration order.
     */
    public static ArrayList<SportType> sportTypeList = new ArrayList<>();

    /**
     * Set to the device's customer id whenever device info arrives in OnDataReceived.
     */
    public MutableLiveData<Integer> customerIdLiveData = new MutableLiveData<>();

    public V2MainVM(@NonNull Application application) {
        super(application);

        // Writes 0 to both unit keys on every construction.
        SharedPreferenceUtils.saveObject(getApplication(), "UNIT_DISTANCE", 0);
        SharedPreferenceUtils.saveObject(getApplication(), "UNIT_WEIGHT", 0);

        // Starts false because the permission case in OnDataReceived fires only while this holds a
        // non-null false.
        isRequestPermission.setValue(false);
        // Cleared first because the list is static; without this, each new instance would append a
        // second copy of every entry.
        sportTypeList.clear();
        // The third argument is the sport type id; ids are added out of order (16 comes sixth),
        // and most later entries share one colour.
        sportTypeList.add(new SportType(R.mipmap.sporttype_treadmill, R.mipmap.sporttype_treadmill_black, 1, getApplication().getResources().getString(R.string.sport_type_treadmill), getApplication().getResources().getColor(R.color.color_4A90E2)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_run, R.mipmap.sporttype_run_black, 2, getApplication().getResources().getString(R.string.sport_type_run_outdoor), getApplication().getResources().getColor(R.color.color_FFC400)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride_black, 3, getApplication().getResources().getString(R.string.sport_type_cycling_outdoor), getApplication().getResources().getColor(R.color.color_7ED321)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_walk, R.mipmap.sporttype_walk_black, 4, getApplication().getResources().getString(R.string.sport_type_walking), getApplication().getResources().getColor(R.color.color_50E3C2)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_freetraining, R.mipmap.sporttype_freetraining_black, 5, getApplication().getResources().getString(R.string.sport_type_free_exercise), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_elliptical_machine, R.mipmap.sporttype_elliptical_machine_black, 16, getApplication().getResources().getString(R.string.sport_elliptical_machine), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_climbing, R.mipmap.sporttype_climbing_black, 6, getApplication().getResources().getString(R.string.sport_mountain), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_skip, R.mipmap.sporttype_skip_black, 9, getApplication().getResources().getString(R.string.sport_type_skip), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_weightlifting, R.mipmap.sporttype_weightlifting_black, 10, getApplication().getResources().getString(R.string.sport_weight_lifting), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_yoga_new, R.mipmap.sporttype_yoga_new_black, 15, getApplication().getResources().getString(R.string.sport_yoga), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_basketball, R.mipmap.sporttype_basketball_black, 7, getApplication().getResources().getString(R.string.sport_basketball), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_football, R.mipmap.sporttype_football_black, 8, getApplication().getResources().getString(R.string.sport_type_football), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_tenis, R.mipmap.sporttype_tenis_black, 14, getApplication().getResources().getString(R.string.sport_tennis), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_badminton, R.mipmap.sporttype_badminton_black, 13, getApplication().getResources().getString(R.string.sport_badminton), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_pingpong, R.mipmap.sporttype_pingpong_black, 12, getApplication().getResources().getString(R.string.sport_type_pingpong), getApplication().getResources().getColor(R.color.color_FF4D4F)));


        // Builds the home layout now; its postValue delivers to observers later on the main
        // thread.
        initHomePageShowBaseDevSystemIdUtils();

        // connectStatus is already a fresh BleConnectStatus here, because field initializers run
        // before this body; setValue requires the main thread.
        mHeadShowLiveData.setValue(connectStatus);
        // Registered on the application context; onCleared unregisters it.
        getApplication().registerReceiver(mReceiver, makeFilter());
    }

    /**
     * Balances the registerReceiver call in the constructor; without it, the receiver would stay
     * attached to the application after this view model is gone.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        getApplication().unregisterReceiver(mReceiver);
    }

    /**
     * Picks the home layout by the cached device info's customer id, or by 0 when none is cached.
     * It then overrides the ECG, blood oxygen, blood pressure and contacts flags from the cached
     * function-control payload, if one exists. OnDataReceived saves that payload under the same
     * key, so the overrides are reapplied on the next build.
     */
    public void initHomePageShowBaseDevSystemIdUtils() {
        homePageShowBaseDevSystemIdUtils = new HomePageShowBaseDevSystemIdUtils(getApplication());
        K6_DevInfoStruct dev_Info_Struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");
        K6_DATA_TYPE_FUNCTION_CONTROL data_type_function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) SharedPreferenceUtils.readObject("SAVE_DATA_TYPE_FUNCTION_CONTROL");

        InterfaceShowConfig  interfaceShowConfig;
        Lg.d("zhou","dev_Info_Struct =" + dev_Info_Struct);
        if (dev_Info_Struct == null) {
            interfaceShowConfig = homePageShowBaseDevSystemIdUtils.getByCustomId(0);
        } else {
            interfaceShowConfig = homePageShowBaseDevSystemIdUtils.getByCustomId(dev_Info_Struct.getCustomer_id());
        }
        if(data_type_function_control != null){
            interfaceShowConfig.getHome().setEcg(data_type_function_control.isHasEcg());
            interfaceShowConfig.getHome().setBloodOxygen(data_type_function_control.isHasO2());
            interfaceShowConfig.getHome().setBloodPressure(data_type_function_control.isHasBp());
            interfaceShowConfig.getEquipment().setContacts(data_type_function_control.isHasContacts());
        }
        mInterfaceShowConfigMutableLiveData.postValue(interfaceShowConfig);
    }

    public void reqAppUpdateInfo() {
    }

    BluetoothAdapter  bluetoothAdapter;
    /**
     * Looks up the adapter once and reuses it on later calls.
     */
    private BluetoothAdapter getBleAdapter(){
        if(bluetoothAdapter == null){
            BluetoothManager bluetoothManager =
                    (BluetoothManager) getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        return bluetoothAdapter ;
    }

    /**
     * Reports the adapter's current enabled state, used for the header's switch flag.
     */
    public boolean isBlueToothOpen(){

        return getBleAdapter().isEnabled();

    }
    /**
     * Only adapter on/off changes are listened for; device connection changes reach this class
     * through OnDataReceived instead.
     */
    public IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    /**
     * Shared with mHeadShowLiveData; getHeadTitleText reads hasDevice from here, so callers set
     * hasDevice before the title.
     */
    BleConnectStatus connectStatus = new BleConnectStatus();
    
    /**
     * With a device bound, returns the stored device name, or the unknown-name string when the
     * name is empty; with none bound, returns the add-device prompt.
     */
    private String getHeadTitleText(){
        String title;

        if(connectStatus.hasDevice){
            String blueName = SharedPreferenceUtils.getInstance().getBlueDeviceName();
            if(TextUtils.isEmpty(blueName)){
                blueName =   getApplication().getResources().getString(R.string.unknown);
            }
            title = blueName;

        }else{
            title = getApplication().getResources().getString(R.string.equipment_add_device);
        }

        return  title;
    }

    /**
     * Held as a field so onCleared can unregister the same instance.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {

                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {

                    // Defaults to 0 when the extra is missing; the transitional turning-on and
                    // turning-off states are ignored, so the header refreshes once per switch.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
                        onResumeConnectStatus();

                    }

                }

            }
        }
    };


    /**
     * Rebuilds the header state from stored values and the live connection manager, then publishes
     * it with setValue, so it must run on the main thread. A new object replaces the old one and
     * connectStatus points to it, which keeps the field and the LiveData value the same object.
     */
    public void onResumeConnectStatus(){
        connectStatus  = new BleConnectStatus();
        // Side effect: refreshes the static pidType in K6_SendAlarmInfoStruct with the bound
        // device type.
        K6_SendAlarmInfoStruct.pidType = SharedPreferenceUtils.getInstance().getBindDeviceType();
        // Must come before the title, since getHeadTitleText reads hasDevice from this object.
        connectStatus.hasDevice = hasDev();
        connectStatus.title = getHeadTitleText();
        connectStatus.status = App.getInstance().getK6DevManager().getDevConnState();
        connectStatus.battNum = SharedPreferenceUtils.getInstance().getDeviceBattery();
        connectStatus.isBleSwitchOpen = isBlueToothOpen();
        K6_DevInfoStruct dev = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");

        // customerID keeps its default when no device info is cached.
        if (dev != null) {
            connectStatus.customerID = dev.getCustomer_id();

        }
        mHeadShowLiveData.setValue(connectStatus);

    }
    public void onMainResume(){

        reqAppUpdateInfo();
    }


    /**
     * The header is always refreshed; the settings text is built only when a device is bound.
     */
    public void onEquipMentResume() {
        onResumeConnectStatus();
        if(hasDev()){
            showContentText();
        }
    }
    /**
     * Clears the bound address in every place it is kept, so hasDev() turns false and the header
     * title falls back to the add-device prompt.
     */
    public void disConnectDev(){
        K6BlueTools.disConnectDev();
        SharedPreferenceUtils.getInstance().clearOldBlueAddress();
        SharedPreferenceUtils.getInstance().setBlueAddress("");
        K6BlueTools.setBlueAddress("");
        SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_VERSION", "");
        if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
            // This value is connectStatus, so the hasDevice set here is what getHeadTitleText
            // reads on the next line.
            mHeadShowLiveData.getValue().hasDevice = hasDev();
            mHeadShowLiveData.getValue().title = getHeadTitleText();
            // Setting the same object again is what notifies observers of the in-place edits.
            mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
        }
    }

    /**
     * Asks the OTA service whether the bound device's software has an update and reports the
     * answer through EquipmentPresenter.isNeedOta and showEquipUpdateTabbarDot. A null or empty
     * version skips the request. The device info is read back from the cache, which is why
     * OnDataReceived saves it before calling here.
     */
    @SuppressLint("CheckResult")
    public void reqOtaUpdateInfo(String softwareVer) {
        if (softwareVer != null && softwareVer.length() > 0) {
            String s = Locale.getDefault().getLanguage();
            String language = "en";
            // Any locale language containing "zh" sends "chs"; every other language sends "en".
            if (s.contains("zh")) {
                language = "chs";
            } else {
                language = "en";
            }
            // Takes the first character of the version: "A123" gives "A", so a device named "Band"
            // with bind type 2 yields product "Band_A_2". The product is only logged.
            String sver = softwareVer.substring(0, 1);
            int bindDeviceType = SharedPreferenceUtils.getInstance().getBindDeviceType();
            OtaUpdateService otaUpdateService = YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class);
            String product = SharedPreferenceUtils.getInstance().getBlueDeviceName() + "_" + sver + "_" + bindDeviceType;

            Lg.d("zhou","product =" +product+" sver="+sver +" softwareVer="+softwareVer);


            K6_DevInfoStruct dev = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");
            // The customer id fills the first two query arguments. Both subscription and
            // observation run on the io scheduler, so results go out with postValue rather than
            // setValue.
            otaUpdateService.getOtaInfo(String.valueOf(dev.getCustomer_id()), String.valueOf(dev.getCustomer_id()), language, BuildConfig.VERSION_NAME, softwareVer, SharedPreferenceUtils.getInstance().getUserId() + "").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<BaseResultEntity<OtaModel>>() {
                                   @Override
                                   public void accept(BaseResultEntity<OtaModel> otaModelBaseResultEntity) {
                                       OtaModel otaModel = otaModelBaseResultEntity.getResultEntity();
                                       Lg.e("zhou", "otaModel " + otaModel);
                                       // Any updateFlag above zero means an update is available;
                                       // zero, a negative flag or a null result clears the flag
                                       // and hides the dot.
                                       if (otaModel != null && otaModel.updateFlag > 0) {
                                           EquipmentPresenter.isNeedOta = true;
                                           showEquipUpdateTabbarDot.postValue(true);
                                       } else {
                                           EquipmentPresenter.isNeedOta = false;
                                           showEquipUpdateTabbarDot.postValue(false);
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       // Any failure is treated as no update, so a dot left from
                                       // an earlier answer is cleared.
                                       Lg.e("zhou", "throwable " + throwable);
                                       EquipmentPresenter.isNeedOta = false;
                                       showEquipUpdateTabbarDot.postValue(false);
                                   }
                               }
                    );
        }
    }

    private static final int UPDATE_FORTEST = 3;
    private static final int UPDATE_RELEASE = 4;


    /**
     * Only an exactly empty stored address counts as no device; disConnectDev writes that empty
     * string.
     */
    public boolean hasDev() {
        return !"".equals(SharedPreferenceUtils.getInstance().getBlueAddress());
    }

    /**
     * Returns the preferred player's label, or an empty string when none is found. It also saves
     * that player's package name through MusicControl, so building the display text updates the
     * stored choice.
     */
    public String getMusicControlInfo(){
        String result ="";

        ResolveInfo musicPlayer = MusicControl.getPrefMusicPlayer(getApplication().getApplicationContext());
        if(musicPlayer == null){

            return result;
        }
        PackageManager pm = getApplication().getPackageManager();

        MusicControl.saveMusicPkg(musicPlayer.activityInfo.packageName);

        return musicPlayer.loadLabel(pm).toString();
    }

    /**
     * Reports open when any stored alarm is switched on; a missing or empty list reports closed.
     */
    private String getAlarmContent() {

        List<K6_SendAlarmInfoStruct> list = (List<K6_SendAlarmInfoStruct>) SharedPreferenceUtils.readObject("ALARM");
        List<K6_SendAlarmInfoStruct> setList
                = (list == null) ? new ArrayList<K6_SendAlarmInfoStruct>() : list;

        boolean isOnNew = false;
        for (K6_SendAlarmInfoStruct k6_sendAlarmInfoStruct : setList) {
            // Only the low byte is compared, so a switch state of 0x101 still counts as on.
            boolean isOn = (k6_sendAlarmInfoStruct.getSwitchState() & 0xff) == 1;
            if (isOn) {
                isOnNew = true;
                break;
            }
        }
        return getContentStrByBoolean(isOnNew);
    }

    /**
     * When nothing is cached, a default struct stands in, so the switch-flag check always has an
     * object to read.
     */
    private String getSittingRemind() {
        K6_SittingRemind k6_sittingRemind =
                (K6_SittingRemind) SharedPreferenceUtils.readObject("SITTING_REMIND");
        k6_sittingRemind = k6_sittingRemind == null ? new K6_SittingRemind(1, 1, 60,
                9, 00, 18, 30) : k6_sittingRemind;

        return getContentStrByBoolean(k6_sittingRemind.getSwitch_flag() == SETTING_OPEN);
    }

    K6_DATA_TYPE_TARGET_ALARM targetAlarm;

    /**
     * Re-reads the cache on every call and keeps the last result in targetAlarm; a missing entry
     * yields a struct built with 0.
     */
    K6_DATA_TYPE_TARGET_ALARM getTargetAlarm() {
        targetAlarm = (K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject("EQUIPMENT_MARKREMIND");
        if (targetAlarm == null) {
            targetAlarm = new K6_DATA_TYPE_TARGET_ALARM(0);
        }
        return targetAlarm;
    }

    K6_DATA_TYPE_DRINK_ALARM drinkAlarm;

    /**
     * Same pattern as getTargetAlarm: a fresh read on each call, with an all-zero struct when
     * nothing is cached.
     */
    public K6_DATA_TYPE_DRINK_ALARM getK6_data_type_drink_alarm() {
        drinkAlarm = (K6_DATA_TYPE_DRINK_ALARM) SharedPreferenceUtils.readObject("EQUIPMENT_DRINKREMIND");
        if (drinkAlarm == null) {
            drinkAlarm = new K6_DATA_TYPE_DRINK_ALARM(0, 0, 0, 0, 0, 0);
        }
        return drinkAlarm;
    }

    K6_DATA_TYPE_HAND_RISE_SWITCH handRiseSwitch;

    /**
     * Fresh read on each call; an all-zero struct stands in when nothing is cached.
     */
    public K6_DATA_TYPE_HAND_RISE_SWITCH getK6_data_type_hand_rise_switch() {
        handRiseSwitch = (K6_DATA_TYPE_HAND_RISE_SWITCH) SharedPreferenceUtils.readObject("EQUIPMENT_K6_DATA_TYPE_HAND_RISE_SWITCH");
        if (handRiseSwitch == null) {
            handRiseSwitch = new K6_DATA_TYPE_HAND_RISE_SWITCH(0, 0,
                    0, 0, 0);
        }
        return handRiseSwitch;
    }

    K6_DATA_TYPE_HEART_AUTO_SWITCH heartAutoSwitch;

    /**
     * Fresh read on each call; an all-zero struct stands in when nothing is cached.
     * showContentText calls it twice per refresh.
     */
    public K6_DATA_TYPE_HEART_AUTO_SWITCH getK6_data_type_heart_auto_switch() {
        heartAutoSwitch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SharedPreferenceUtils.readObject("EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if (heartAutoSwitch == null) {
            heartAutoSwitch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0,
                    0);
        }
        return heartAutoSwitch;
    }

    /**
     * Maps a flag to the localised open or closed label used throughout the settings summary.
     */
    public String getContentStrByBoolean(boolean isSetOpen) {
        String content = "";
        if (isSetOpen) {
            content = getApplication().getString( R.string.equipment_open);
        } else {
            content = getApplication().getString(R.string.equipment_close);
        }
        return content;
    }

    /**
     * Pads to two digits for stored do-not-disturb times: 7 becomes "07", while 23 stays "23".
     */
    private String formatTime(int timeInt) {
        String str = timeInt < 10 ? "0" : "";
        str += timeInt;
        return str;
    }

    /**
     * Reads the stored index into timeFormats, where a missing value counts as 0 (12-hour) and
     * also updates the timeForm field. An index of 2 or more is rewritten as 1 and saved, so a
     * stored 5 returns the 24-hour label and stays 1 afterwards.
     */
    public String getTimeFormat() {
        String str;
        Object o = SharedPreferenceUtils.readObject("EQUIPMENT_TIME_TYPE");
        if (o == null) {
            timeForm = 0;
        } else {
            // The stored object must be an Integer; OnDataReceived and sysTimeFormat both save
            // ints under this key.
            timeForm = (int) o;
        }
        if (timeForm < 2) {
            str = timeFormats[timeForm];
        } else {
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE", 1);
            str = timeFormats[1];
        }
        return str;
    }

    /**
     * Builds a fresh settings summary from stored preferences and live system checks, posts it,
     * and replaces the previous settingContent object.
     */
    @TargetApi(23)
    public void showContentText() {
        settingContent = new SettingContent();

        boolean isPermission = getpermission();
        // Phone calls show open only when every call permission is granted and the push-phone
        // preference is 1.
        settingContent.phone_call = getContentStrByBoolean(isPermission && UriSharedPreferenceUtils.getAppDevicePushPhone() == 1);
        settingContent.app_notification = getContentStrByBoolean(MyNotificationUtil.isNotificationListenerEnabled(getApplication()));

        settingContent.alarm_setting =  getAlarmContent();
        settingContent.setting_long = getSittingRemind();
        settingContent.music_control = getMusicControlInfo();
        settingContent.mark_remind = getContentStrByBoolean(getTargetAlarm().getOnoff() == SETTING_OPEN);
        settingContent.drink_remind = getContentStrByBoolean(getK6_data_type_drink_alarm().getOnoff() == SETTING_OPEN);
        settingContent.lift_wrist_bright = getContentStrByBoolean(getK6_data_type_hand_rise_switch().getOnoff() == SETTING_OPEN);
        settingContent.not_disturb = getContentStrByBoolean(SharedPreferenceUtils.getInstance().getNoDisturbSwitch());
        // Automatic heart monitoring counts as open if either the auto switch or the all-day
        // switch is on.
        boolean isOpen = getK6_data_type_heart_auto_switch().getAutoHROnoff() == SETTING_OPEN || getK6_data_type_heart_auto_switch().getHr24hOnoff() == SETTING_OPEN;
        settingContent.automatic_heart_monitoring = getContentStrByBoolean(isOpen);

        mSettingContentMutableLiveData.postValue(settingContent);

    }

    /**
     * Returns true below Android 6; from 6 on, all five phone, call-log and contact permissions
     * must be granted. The && chain binds tighter than ||, so a true result from the negated
     * version check skips every permission check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean getpermission() {

        return !V2SystemUtils.systemAbove6()
                || getApplication().checkSelfPermission("android.permission.READ_PHONE_STATE")
                    == PackageManager.PERMISSION_GRANTED
                    && getApplication().checkSelfPermission("android.permission.CALL_PHONE")
                    == PackageManager.PERMISSION_GRANTED
                    && getApplication().checkSelfPermission("android.permission.PROCESS_OUTGOING_CALLS")
                    == PackageManager.PERMISSION_GRANTED
                    && getApplication().checkSelfPermission("android.permission.READ_CALL_LOG")
                    == PackageManager.PERMISSION_GRANTED
                    && getApplication().checkSelfPermission("android.permission.READ_CONTACTS")
                    == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dispatches device messages by msg.what. Most cases copy the "data" payload from the message
     * bundle into SharedPreferenceUtils under the key the getters read, and the rest update
     * LiveData. A return inside a case leaves the whole method, not just the switch.
     */
    @Override
    public void OnDataReceived(Message msg) {

        switch (msg.what) {
            case 6: {
                // An arg1 of 1 asks for permissions, but only while isRequestPermission holds
                // false and only on Android 6 or later.
                int permissionFlag = msg.arg1;
                if (isRequestPermission != null && isRequestPermission.getValue() != null
                        && !isRequestPermission.getValue() && permissionFlag == 1
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isRequestPermission.postValue(true);
                }
            }
            break;
            case -166844377: {
                Lg.e("YAN_DEVINFO_device", "收到设备信息");
                // Arriving device info ends any pending permission request.
                isRequestPermission.postValue(false);
                K6_DevInfoStruct dev_Info_Struct = (K6_DevInfoStruct) msg.getData().getSerializable("data");
                if (dev_Info_Struct == null) {
                    return;
                }
                // Both saves come before reqOtaUpdateInfo, which reads SOFT_WARE_DEVINFO back from
                // the cache.
                SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_VERSION", dev_Info_Struct.getSoftwareVer());
                SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_DEVINFO", dev_Info_Struct);
                ForceOTAManager.getInstance().processForceOTA(dev_Info_Struct);
                // Reset before the asynchronous query, which sets the flag again when its answer
                // arrives.
                EquipmentPresenter.isNeedOta = false;
                reqOtaUpdateInfo(dev_Info_Struct.getSoftwareVer());
                if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
                    // Edits the header object without setting it again, so observers see the new
                    // id only with the next header update.
                    mHeadShowLiveData.getValue().customerID = dev_Info_Struct.getCustomer_id();
                }

                // setValue here needs the main thread.
                customerIdLiveData.setValue(dev_Info_Struct.getCustomer_id());
            }
            break;
            case -1554550026: {
                K6_UnitSettingStruct k6_unitSettingStruct = (K6_UnitSettingStruct) msg.getData().getSerializable("data");
                // The length, weight and temperature units are saved only when a payload is
                // present.
                if (k6_unitSettingStruct != null) {
                    SharedPreferenceUtils.getInstance().setLengthUnit(k6_unitSettingStruct.getmDistanceUnit());
                    SharedPreferenceUtils.getInstance().setWeightUnit(k6_unitSettingStruct.getmWeightUnit());
                    SharedPreferenceUtils.getInstance().setTemperatureUnit(k6_unitSettingStruct.getmWeatherUnit());
                }
            }
            break;
            case 253148978: {
                Lg.e("YAN_DEVINFO_device", "收到久坐提醒");
                K6_SittingRemind struct = (K6_SittingRemind) msg.getData().getSerializable("data");
                // Saved as received; getSittingRemind reads it back.
                SharedPreferenceUtils.saveObject(getApplication(), "SITTING_REMIND", struct);
            }
            break;
            // 回复闹钟设置
            case -548758119: {
                ArrayList<K6_SendAlarmInfoStruct> alarmArray = (ArrayList<K6_SendAlarmInfoStruct>) msg.getData().getSerializable("data");
                // getAlarmContent reads this list to decide the alarm summary.
                SharedPreferenceUtils.saveObject(getApplication(), "ALARM", alarmArray);
            }
            break;
            case -1599861463: {
                Lg.e("YAN_DEVINFO_device", "收到勿扰模式");
                K6_NoDisturb struct = (K6_NoDisturb) msg.getData().getSerializable("data");
                int switchState = msg.arg1;
                // Any nonzero arg1 turns do-not-disturb on; the switch is saved even when the time
                // payload is missing.
                SharedPreferenceUtils.getInstance().setNoDisturbSwitch(switchState != 0);

                NoDisturbEntity noDisturbEntity = new NoDisturbEntity();
                if(struct!=null) {
                    // Times are stored as two-digit strings, so hour 9 is saved as "09".
                    noDisturbEntity.setStart_hour(formatTime(struct.getStart_time_hour()));
                    noDisturbEntity.setStart_min(formatTime(struct.getStart_time_min()));
                    noDisturbEntity.setEnd_hour(formatTime(struct.getEnd_time_hour()));
                    noDisturbEntity.setEnd_min(formatTime(struct.getEnd_time_min()));

                    SharedPreferenceUtils.saveObject(getApplication(), "NO_DISTURB_YD", noDisturbEntity);
                }
            }
            break;
            case 780581602: {
                K6_Send_Watch_Face_And_Notification_Set set = (K6_Send_Watch_Face_And_Notification_Set) msg.getData().getSerializable("data");
                L.e("YYYY", "watch_face:" + (set == null ? "null" : set.toString()));
                SharedPreferenceUtils.saveObject(getApplication(), "WATCH_FACE", set);
            }
            break;
            case -661392495: {
                Lg.e("YAN_DEVINFO_device", "收到拍照命令");
                int start = msg.arg1;
                // Setting true and then false delivers the command to current observers and leaves
                // false as the latest value, so an observer that attaches later does not receive a
                // stale true.
                if (start == 0x01) {
                    takePhotoAction.setValue(true);
                    takePhotoAction.setValue(false);
                }
            }
            break;
            case -859077178: {
                Lg.e("YAN_DEVINFO_device", "收到喝水提醒");
                K6_DATA_TYPE_DRINK_ALARM k6_data_type_drink_alarm = (K6_DATA_TYPE_DRINK_ALARM) msg.getData().getSerializable("data");
                // Read back by getK6_data_type_drink_alarm.
                SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_DRINKREMIND", k6_data_type_drink_alarm);
            }
            break;
            case -705104056: {

                Lg.e("YAN_DEVINFO_device", "收到达标提醒");
                K6_DATA_TYPE_TARGET_ALARM k6_data_type_target_alarm = (K6_DATA_TYPE_TARGET_ALARM) msg.getData().getSerializable("data");
                // Read back by getTargetAlarm.
                SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_MARKREMIND", k6_data_type_target_alarm);
            }
            break;
            case -476028345: {
                Lg.e("YAN_DEVINFO_device", "收到心率自动检测");
                K6_DATA_TYPE_HEART_AUTO_SWITCH k6_data_type_heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) msg.getData().getSerializable("data");
                // Read back by getK6_data_type_heart_auto_switch.
                SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", k6_data_type_heart_auto_switch);
            }
            break;
            case -2143756034: {
                Lg.e("YAN_DEVINFO_device", "收到抬腕亮屏");
                K6_DATA_TYPE_HAND_RISE_SWITCH k6_data_type_handUp = (K6_DATA_TYPE_HAND_RISE_SWITCH) msg.getData().getSerializable("data");
                // Read back by getK6_data_type_hand_rise_switch.
                SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HAND_RISE_SWITCH", k6_data_type_handUp);
            }
            break;
            case 957217228: {
                try {
                    // arg1 is the time-format index that getTimeFormat reads. It is saved only
                    // when the time payload is present, and any exception here is printed and
                    // swallowed.
                    Integer timeForm = msg.arg1;
                    K6_CESyncTime time_type = (K6_CESyncTime) msg.getData().getSerializable("data");
                    Lg.e("YAN_DEVINFO_device", "收到设备时间信息+" + timeForm);
                    if (time_type != null) {
                        SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE", timeForm);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 732448725: {
                Lg.e("YAN_DEVINFO_device", "同步完成的消息");
                // Sync completion refreshes the header and the settings summary, then asks the UI
                // for the background-permission prompt if the stored preference says so.
                onEquipMentResume();
                if (SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermission()) {
                    gotoBackgroundPersmission.setValue(true);
                }
            }
            break;
            case -1817426170:
                Lg.e("YAN_DEVINFO_device", "收到了控制消息");
                K6_DATA_TYPE_FUNCTION_CONTROL data_type_function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data");
                // This case has no braces, so this return ends OnDataReceived.
                if(data_type_function_control == null){
                    return;
                }
                // Applied only to a layout that has already been published; when none exists, the
                // payload is neither applied nor cached.
                InterfaceShowConfig iConfig = mInterfaceShowConfigMutableLiveData.getValue();
                if(iConfig != null){
                    iConfig.getHome().setEcg(data_type_function_control.isHasEcg());
                    iConfig.getHome().setBloodOxygen(data_type_function_control.isHasO2());
                    iConfig.getHome().setBloodPressure(data_type_function_control.isHasBp());
                    iConfig.getEquipment().setContacts(data_type_function_control.isHasContacts());
                    mInterfaceShowConfigMutableLiveData.postValue(iConfig);
                    //缓存一份
                    SharedPreferenceUtils.saveObject(getApplication(), "SAVE_DATA_TYPE_FUNCTION_CONTROL", data_type_function_control);
                }
                break;

            case -362897480:{
                      if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
                          // arg1 carries the connection status; hasDevice is refreshed before the
                          // title because getHeadTitleText reads it from this same object.
                          mHeadShowLiveData.getValue().status = msg.arg1;
                          mHeadShowLiveData.getValue().hasDevice = hasDev();
                          mHeadShowLiveData.getValue().title = getHeadTitleText();
                          mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
                      }
            }
                break;

            case -2051982863:{
                    if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
                        // Marks a device as bound without checking the stored address, then
                        // rebuilds the title on that basis.
                        mHeadShowLiveData.getValue().hasDevice = true;
                        mHeadShowLiveData.getValue().title = getHeadTitleText();
                        mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
                    }
            }
            break;

            case -1062917059:{
                if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
                    // arg1 is the battery level shown in the header.
                    mHeadShowLiveData.getValue().battNum = msg.arg1;
                    mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
                }
            }
                break;

        }
    }

    /**
     * Saves the chosen format index after asking K6BlueTools to send the time. It then re-reads
     * the index through getTimeFormat, so an index of 2 or more ends up stored as 1.
     * settingContent must already exist from showContentText.
     */
    public void sysTimeFormat(int timeFormat) {
        timeForm = timeFormat;
        K6BlueTools.sendTime();
        SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE", timeFormat);
        settingContent.time_format = getTimeFormat();
        mSettingContentMutableLiveData.postValue(settingContent);
    }

    /**
     * Reads the cached device info first because the watch-face key embeds its customer id, giving
     * NET_WATCH_FACE_INFO7 for id 7; clearing SOFT_WARE_DEVINFO earlier would lose that key. It
     * then clears the device-info and function-control caches and rebuilds the home layout from
     * what remains stored.
     */
    public void removeDevInfo() {

        K6_DevInfoStruct dev_Info_Struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject("SOFT_WARE_DEVINFO");
        if(dev_Info_Struct != null){
            SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO"+ dev_Info_Struct.getCustomer_id(), null);
        }
        SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_DEVINFO", null);
        SharedPreferenceUtils.saveObject(getApplication(), "SAVE_DATA_TYPE_FUNCTION_CONTROL", null);
        SharedPreferenceUtils.getInstance().setModifyWatchFaceInfo("");
        initHomePageShowBaseDevSystemIdUtils();
    }

    public void showUpdateDialog() {
    }

    /**
     * Builds a find-device request with the value 1 and hands it to K6BlueTools to send.
     */
    public void sysFindWrist() {
        K6_DATA_TYPE_FIND_PHONE_OR_DEVICE k_6_data_type_find_phone_or_device = new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(1);
        K6BlueTools.setSEND_DATA_TYPE_FIND_PHONE(k_6_data_type_find_phone_or_device);
    }


}
