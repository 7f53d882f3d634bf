/*
 * Lets the user edit a watch face and push it to the connected band: time position, the text above
 * and below the time, text color and a background image picked from the gallery or camera and then
 * cropped. All edits go into the view model's watchInfo LiveData. The code changes the held object
 * in place and then sets it again, so the one observer redraws the labels, the color list and the
 * preview. On confirm, a bin file is built off the main thread and wrapped in JSON. The JSON goes
 * either to a direct download or to a download screen opened for a result. Reaching 100 progress
 * or a successful download result saves the data, sets RESULT_OK and closes the screen.
 */
package cn.dradanor.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;

import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.L;
import cn.k6_wrist_android.util.ToastUtil;
import cn.dradanor.entity.ClockDialOtherData;
import cn.dradanor.entity.ClockDialTextColorBean;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.utils.watchprocesshelper.TakePhotoUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.V2ModifyClockDialtextcolorAdapter;
import cn.dradanor.vm.V2ModifyClockdialVM;
import cn.dortafen.sport.databinding.V2ActivityModifyClockDialBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.sw.digitec.R;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class V2ModifyClockDialActivity extends BaseActivity<V2ModifyClockdialVM, V2ActivityModifyClockDialBinding> implements View.OnClickListener {

    /**
     * This request code sets the download screen's result apart from the photo-pick, camera and
     * crop codes handled in onActivityResult.
     */
    private static final int REQUESTDOWNLOAD = 1001;
    /**
     * This extra key is written by start and read back by getIntentData, so both sides must use
     * the same string.
     */
    private final static String K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 = "K6_DATA_TYPE_WATCH_FACE_INFO_CMD2";
    private final static String K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE = "K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE";
    V2ModifyClockDialtextcolorAdapter textColorAdapter;
    TakePhotoUtils photoUtils;
    /**
     * Comes from the launching intent. Zero turns on the circle in the preview, and the value is
     * sent as faceType in the JSON.
     */
    int showType = 0;

    /**
     * Dialogs are built on this light overlay wrapper rather than on the activity itself, so they
     * get the light style.
     */
    @NotNull
    private ContextThemeWrapper createLightTheme() {
        return new ContextThemeWrapper(V2ModifyClockDialActivity.this, R.style.AppThemeOverlay_Light);
    }

    /**
     * Shows a single-choice dialog with currentId already checked. The dialog does not close on
     * selection, so each listener calls dismiss itself.
     */
    private void showSelectTimeStyle(String[] labels, int currentId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(createLightTheme());
        builder.setTitle(R.string.prompt);
        builder.setSingleChoiceItems(labels, currentId, listener);
        builder.show();
    }


    /**
     * Converts stored option values into dialog indices. The labels come from the option list, and
     * currentpos is a stored value, not an index, so indexOfDatas finds its position. The
     * listener's which is an index again, and callers turn it back into a value with valueofDatas.
     */
    private void showChoiceDialog(List<ClockDialOtherData> timePositions, int currentpos, DialogInterface.OnClickListener onClickListener) {

        String[] positions = viewModel.datas2Strings(timePositions);

        int choicePos = viewModel.indexOfDatas(currentpos, timePositions);

        showSelectTimeStyle(positions, choicePos, onClickListener);

    }


    /**
     * Connection is checked again here because the bin file was built on a background thread after
     * the first check. An unchanged or default face is downloaded directly from the JSON string.
     * Any other face opens the download screen, whose result arrives under REQUESTDOWNLOAD.
     */
    private void processRightBtn(JSONObject ota) {
        if (K6BlueTools.isConnectOk()) {
            if (viewModel.isDefaultOrNoChange()){
                K6BlueTools.startFileDownload(ota.toString());
            }else {
                V2BleFileDownLoadActivity.startActivityForResult(V2ModifyClockDialActivity.this, ota.toString(), REQUESTDOWNLOAD);
            }
        } else {
            // Closes the loading dialog opened in onRightBtnClick, since no download will start.
            dismissLoading();
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }

    }

    /**
     * Callers get RESULT_OK back under their own request code once the face has been sent.
     */
    public static void start(AppCompatActivity context, K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2, int request, int showType) {
        Intent intent = new Intent(context, V2ModifyClockDialActivity.class);
        intent.putExtra(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2,cmd2);
        intent.putExtra(K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE,showType);
        context.startActivityForResult(intent,request);
    }

    /**
     * showType falls back to 0, which shows the circle, when the extra is missing. The face info
     * is passed to the view model, which fills watchInfo from it.
     */
    public  void getIntentData(){
        K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 cmd2 = (K6_DATA_TYPE_WATCH_FACE_INFO_CMD2)getIntent().getSerializableExtra(K6_DATA_TYPE_WATCH_FACE_INFO_CMD2);
        showType = getIntent().getIntExtra(K6_DATA_TYPE_WATCH_FACE_SHOW_TYPE, 0);
        viewModel.cmd2WatchInfo(cmd2);
    }



    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootView)
                .init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A download result is handled on its own and returns early. A success saves the data,
        // passes RESULT_OK to the caller and finishes. Any other result code is reported as a lost
        // connection.
        if (requestCode == REQUESTDOWNLOAD) {
            if (resultCode == RESULT_OK) {
                viewModel.bean2Json();
                setResult(RESULT_OK);
                finish();
            } else {
                dismissLoading();
                ToastUtil.showToast(getApplication(),R.string.device_not_connected);
            }
            return;
        }else if (requestCode == TakePhotoUtils.REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {

            Uri srcPath = data.getData();

            // Each crop output gets a unique name: the view model's prefix, then the current time
            // in milliseconds, then ".jpg". For example, a prefix p at time 12345 gives
            // "p12345.jpg".
            String mFileName = viewModel.fileChoiceName +
                    System.currentTimeMillis() + ".jpg";
            photoUtils.startPhotoCrop(srcPath, mFileName);

        }

        // The cropped image path is stored with true, the opposite of the restore button, which
        // passes false and an empty path.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Log.d("zhou", "path=" + resultUri.getPath());
            viewModel.processDefaultFileCache(true, resultUri.getPath());
        }


        if (requestCode == TakePhotoUtils.REQUEST_CAMERA_CODE && resultCode == RESULT_OK) { //照相获得的图片，去剪裁

            String mFileName = viewModel.fileChoiceName +
                    System.currentTimeMillis() + ".jpg";
            photoUtils.startPhotoCrop(photoUtils.getPhotoUri(), mFileName);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before binding or viewModel exist are ignored.
        if (binding == null){
            return;
        }

        if (viewModel == null){
            return;
        }


        if (binding.tvRestoreWatch == v){
            // Restores the face image by passing false with an empty path, the counterpart of
            // storing a cropped image.
            viewModel.processDefaultFileCache(false,"");
        }else if (binding.selectPic == v){
            photoUtils.open();
        }else    //选择上方
         if (binding.itemAboveTime == v) {

            // Each of the three pickers follows the same steps. It shows the current value,
            // converts the chosen index back to a stored value and writes it into the held
            // watchInfo object. It then sets the same object again so the observer fires and
            // redraws.
            showChoiceDialog(V2ModifyClockdialVM.ABOVE_TIMES, viewModel.watchInfo.getValue().getTime_up(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.d("zhou", "which =" + which);
                    viewModel.watchInfo.getValue().setTime_up(viewModel.valueofDatas(which, V2ModifyClockdialVM.ABOVE_TIMES));
                    viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());
                    dialog.dismiss();
                }
            });

        }else    //选择下方
            if (binding.itemBelowTime == v) {

                showChoiceDialog(V2ModifyClockdialVM.BELOW_TIMES, viewModel.watchInfo.getValue().getTime_down(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("zhou", "which =" + which);

                        viewModel.watchInfo.getValue().setTime_down(viewModel.valueofDatas(which, V2ModifyClockdialVM.BELOW_TIMES));
                        viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());
                        dialog.dismiss();
                    }
                });
            }else            //选择位置
                if (binding.itemTimePosition == v) {

                    showChoiceDialog(V2ModifyClockdialVM.TIME_POSITIONS, viewModel.watchInfo.getValue().getTime_pos(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d("zhou", "which =" + which);
                            viewModel.watchInfo.getValue().setTime_pos(viewModel.valueofDatas(which, V2ModifyClockdialVM.TIME_POSITIONS));
                            viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());
                            dialog.dismiss();
                        }
                    });
                }

    }

    /**
     * Order matters here. The list, adapter and observers are set up before getIntentData fills
     * watchInfo, so the first value is drawn. showType is read inside getIntentData, so the circle
     * setting must come after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_modify_clock_dial);
        initImmersionBar();
        setTitle(R.string.watch_face_modify_title);
        refreshWhiteBg();
        setRigthBtnText(getString(R.string.Comment_sure));
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(V2ModifyClockDialActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvColorChoice.setLayoutManager(linearLayoutManager);
        textColorAdapter = new V2ModifyClockDialtextcolorAdapter();
        // Stable ids let the adapter keep item identity when refresh is called again with the same
        // TEXT_COLORS list after each color change.
        textColorAdapter.setHasStableIds(true);
        binding.rvColorChoice.setAdapter(textColorAdapter);
        binding.itemBelowTime.whiteBg();
        binding.itemTimePosition.whiteBg();
        binding.itemAboveTime.whiteBg();

        // The chosen color is written into the held watchInfo object and set again, so the
        // observer re-marks the selected color and redraws the preview. The checks skip clicks
        // before any face data is loaded.
        textColorAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (viewModel == null){
                    return;
                }
                if (viewModel.watchInfo == null){
                    return;
                }
                if (viewModel.watchInfo.getValue() ==null){
                    return;
                }
                if (textColorAdapter.getItem(position) == null){
                    return;
                }
               viewModel.watchInfo.getValue().setColor(textColorAdapter.getItem(position).getColor());
               viewModel.watchInfo.setValue(viewModel.watchInfo.getValue());
            }
        });



        // The first fill shows all colors before any choice is marked. The watchInfo observer
        // updates the choice flags later.
        textColorAdapter.refresh(viewModel.TEXT_COLORS);

        // Progress of 100 means the transfer is done, and it finishes the screen the same way as a
        // successful download result.
        viewModel.progress.observe(V2ModifyClockDialActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                if (progress == null){
                    return;
                }
                if (progress.intValue() == 100){
                    viewModel.bean2Json();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        viewModel.watchInfo.observe(V2ModifyClockDialActivity.this, new Observer<ModifyWatchInfo>() {
            @Override
            public void onChanged(@Nullable ModifyWatchInfo modifyWatchInfo) {
                if (modifyWatchInfo == null){
                    return;
                }
                // beanofDatas maps each stored value to its option, whose getShow gives the string
                // resource for the row label.
                binding.itemTimePosition.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_pos(),viewModel.TIME_POSITIONS).getShow()));
                binding.itemAboveTime.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_up(),viewModel.ABOVE_TIMES).getShow()));
                binding.itemBelowTime.setContent(getString(viewModel.beanofDatas(modifyWatchInfo.getTime_down(),viewModel.BELOW_TIMES).getShow()));
                binding.myWatchView.display(modifyWatchInfo);
                // Only colors equal to the face color are marked chosen, and every other color is
                // cleared. This keeps a single highlighted swatch when the color changes.
                for (ClockDialTextColorBean clockDialTextColorBean : viewModel.TEXT_COLORS) {
                    Log.d("zhou","modifyWatchInfo="+ modifyWatchInfo.getColor()+"    clockDialTextColorBean="+clockDialTextColorBean.getColor());
                    if (modifyWatchInfo.getColor() == clockDialTextColorBean.getColor()){
                        clockDialTextColorBean.setChoice(true);
                    }else {
                        clockDialTextColorBean.setChoice(false);
                    }
                }
                textColorAdapter.refresh(viewModel.TEXT_COLORS);
            }
        });

        binding.itemAboveTime.setOnClickListener(this);
        binding.itemBelowTime.setOnClickListener(this);
        binding.itemTimePosition.setOnClickListener(this);
        binding.tvRestoreWatch.setOnClickListener(this);
        binding.selectPic.setOnClickListener(this);

        // The photo helper gets the view model's cache path, so picked and cropped images are
        // written there.
        photoUtils = new TakePhotoUtils(V2ModifyClockDialActivity.this, viewModel.fileCachePath);

        getIntentData();
        binding.myWatchView.getWatchFace().setShowCircle(showType == 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == TakePhotoUtils.REQUEST_CAMERA_FILE_PERMISSION_CODE) {
            // Opening the picker needs at least two results, and both the first and the second
            // must be granted. Any other case only logs the refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                photoUtils.open();
            } else {
                L.e("拒绝获取相机或相册权限");
            }
        }
        L.e("已经获取相机相册权限");

    }

    @SuppressLint("CheckResult")
    @Override
    public void onRightBtnClick() {
        // Nothing is built when the device is offline. The loading dialog starts only after this
        // check, so no dismiss is needed on this path.
        if (!K6BlueTools.isConnectOk()){
            ToastUtil.showToast(getApplication(),R.string.device_not_connected);
            return;
        }
        showLoading();
        //处理BIN文件
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> e) {

                // Building the bin file and the JSON runs on the io scheduler. The result is
                // delivered on the main thread, where processRightBtn starts the download or opens
                // the download screen.
                String filePath = viewModel.cBinFile(binding.myWatchView.getWatchFace());
                JSONObject jsonObject = new JSONObject();
                try {
                    // Besides the fixed cmd and index fields, the JSON carries the bin file path,
                    // the image path, the face type and the three time settings plus the color,
                    // all read from watchInfo.
                    jsonObject.put("cmd", 2);
                    jsonObject.put("index", 2);
                    jsonObject.put("filePath", filePath);
                    jsonObject.put("imgPath", viewModel.watchInfo.getValue().getFilePath());
                    jsonObject.put("faceType", showType);
                    jsonObject.put("time_pos", viewModel.watchInfo.getValue().getTime_pos());
                    jsonObject.put("time_up", viewModel.watchInfo.getValue().getTime_up());
                    jsonObject.put("time_down", viewModel.watchInfo.getValue().getTime_down());
                    jsonObject.put("color", viewModel.watchInfo.getValue().getColor());
                    Log.d("zhou", "ota =" + jsonObject.toString());
                    e.onNext(jsonObject);
                    e.onComplete();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A JSON failure is passed on as an error, and the error consumer only closes
                    // the loading dialog. The user stays on the screen with the edits kept.
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject ota) {
                        processRightBtn(ota);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                    }
                });

    }
}
