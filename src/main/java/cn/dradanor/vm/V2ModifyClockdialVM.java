package cn.dradanor.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.sw.digitec.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import ce.com.cenewbluesdk.K6DevManager;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ClockDialTextColorBean;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.utils.watchprocesshelper.TakePhotoUtils;
import cn.dradanor.view.widget.WatchFace;
import cn.dradanor.vm.base.BaseBlueToothVM;
import cn.k6_wrist_android.util.FileUtil;
import cn.k6_wrist_android.util.L;
import cn.k6_wrist_android.util.SharedPreferenceUtils;

/** The custom watch face being edited, its bin file, and the watch's progress while it receives it. */
public class V2ModifyClockdialVM extends BaseBlueToothVM {
    /** Name of the editable face's default background in the watcheditdefault folder. */
    public static String fileDefaultName = "default.png";
    /** First bytes of the bin file that cBinFile writes. */
    public static final String BIN_MAGIC = "K6WF";

    public static List<ClockDialOtherData> TIME_POSITIONS = Arrays.asList(
            new ClockDialOtherData(R.string.clock_dial_pos_top, 0),
            new ClockDialOtherData(R.string.clock_dial_pos_middle, 1),
            new ClockDialOtherData(R.string.clock_dial_pos_bottom, 2));
    public static List<ClockDialOtherData> ABOVE_TIMES = Arrays.asList(
            new ClockDialOtherData(R.string.clock_dial_item_none, 0),
            new ClockDialOtherData(R.string.clock_dial_item_date, 1),
            new ClockDialOtherData(R.string.clock_dial_item_week, 2));
    public static List<ClockDialOtherData> BELOW_TIMES = Arrays.asList(
            new ClockDialOtherData(R.string.clock_dial_item_none, 0),
            new ClockDialOtherData(R.string.clock_dial_item_steps, 3),
            new ClockDialOtherData(R.string.clock_dial_item_heart, 4),
            new ClockDialOtherData(R.string.clock_dial_item_battery, 5));
    public List<ClockDialTextColorBean> TEXT_COLORS = Arrays.asList(new ClockDialTextColorBean(Color.WHITE),
            new ClockDialTextColorBean(Color.BLACK), new ClockDialTextColorBean(0xFFFF4D4F),
            new ClockDialTextColorBean(0xFFFFC400), new ClockDialTextColorBean(0xFF7ED321),
            new ClockDialTextColorBean(0xFF4A90E2));

    public MutableLiveData<ModifyWatchInfo> watchInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public String fileChoiceName = TakePhotoUtils.FILE_START;
    public String fileCachePath;
    private String startFilePath;

    public V2ModifyClockdialVM(@NonNull Application application) {
        super(application);
        fileCachePath = new File(application.getCacheDir(), "clockdial").getPath();
    }

    /** The default background that the watch-face list downloaded for the editable face. */
    private static String defaultFilePath() {
        return FileUtil.getSDPath() + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator
                + V2ChoiceClockdialVM.customId + File.separator + "watcheditdefault" + File.separator + fileDefaultName;
    }

    public String[] datas2Strings(List<ClockDialOtherData> datas) {
        String[] labels = new String[datas.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = getApplication().getString(datas.get(i).getShow());
        return labels;
    }

    /** The position of the value in the list, or -1. */
    public static int indexOfDatas(int value, List<ClockDialOtherData> datas) {
        for (int i = 0; i < datas.size(); i++) if (datas.get(i).getValue() == value) return i;
        return -1;
    }

    public static int valueofDatas(int index, List<ClockDialOtherData> datas) {
        return datas.get(index).getValue();
    }

    /** The choice with the value, or the list's first one. */
    public static ClockDialOtherData beanofDatas(int value, List<ClockDialOtherData> datas) {
        return datas.get(Math.max(0, indexOfDatas(value, datas)));
    }

    /** Starts from the settings kept by bean2Json when the watch holds an edited face, else from the defaults. */
    public void cmd2WatchInfo(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2) {
        String json = SharedPreferenceUtils.getInstance().getModifyWatchFaceInfo();
        ModifyWatchInfo info = cmd2 == null || TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ModifyWatchInfo.class);
        if (info == null) info = new ModifyWatchInfo(defaultFilePath(), 1, 1, 3, Color.WHITE);
        startFilePath = info.getFilePath();
        watchInfo.setValue(info);
    }

    /** Sets the background: the new picture at path, or back to the default one. */
    public void processDefaultFileCache(boolean useNewFile, String path) {
        ModifyWatchInfo info = watchInfo.getValue();
        info.setFilePath(useNewFile ? path : defaultFilePath());
        watchInfo.setValue(info);
    }

    /** True unless a new picture was chosen as the background. */
    public boolean isDefaultOrNoChange() {
        String path = watchInfo.getValue().getFilePath();
        return path.equals(defaultFilePath()) || path.equals(startFilePath);
    }

    /** Keeps the settings sent to the watch. */
    public void bean2Json() {
        SharedPreferenceUtils.getInstance().setModifyWatchFaceInfo(new Gson().toJson(watchInfo.getValue()));
    }

    /** Writes the face's bin file: BIN_MAGIC, the settings, the circle flag, then the drawn background as PNG. */
    public String cBinFile(WatchFace face) {
        ModifyWatchInfo info = face.getInfo();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        face.drawBackground().compress(Bitmap.CompressFormat.PNG, 100, png);
        File bin = new File(fileCachePath, "watchface.bin");
        bin.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(bin))) {
            out.writeBytes(BIN_MAGIC);
            out.writeInt(info.getTime_pos());
            out.writeInt(info.getTime_up());
            out.writeInt(info.getTime_down());
            out.writeInt(info.getColor());
            out.writeBoolean(face.isShowCircle());
            out.writeInt(png.size());
            png.writeTo(out);
        } catch (IOException e) {
            L.e("cBinFile " + e);
        }
        return bin.getPath();
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == K6DevManager.FILE_DOWNLOAD_PROGRESS) progress.setValue(msg.arg1);
    }
}
