/*
 * Lets the user choose which phone music app the watch controls and tells the watch the chosen
 * app's name. The view model's datas list fills the adapter, and a row tap passes that entry to
 * choicePkg. choiceData then updates the title label, redraws the new and previous rows, and sends
 * the name over Bluetooth. On every resume the screen checks notification-listener access and
 * shows a banner that opens the system settings page while access is missing.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;

import cn.k6_wrist_android.activity.device.notification.MyNotificationUtil;
import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.dradanor.entity.MusicControlInfo;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.MusicControlAdapter;
import cn.dradanor.vm.V2MusicControlVM;
import cn.dortafen.sport.databinding.V2ActivityMusicControlBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

import java.util.List;

public class V2MusicControlActivity extends BaseActivity<V2MusicControlVM, V2ActivityMusicControlBinding> implements MusicControlAdapter.OnItemClickListener {
    /**
     * Created in onCreate and fed only by the datas observer.
     */
    MusicControlAdapter adapter;
    @TargetApi(23)
    private void requestPermission() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
        requestPermissions(permissions, 21);
    }



    @TargetApi(23)
    private boolean hasPhonePermissions() {
        return checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, V2MusicControlActivity.class);
        activity.startActivity(intent);
    }


    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.rootView).init();
    }




    /**
     * position indexes viewModel.datas, the same list the datas observer hands to adapter.refresh,
     * so rows and entries line up; taps before the first list arrives do nothing.
     */
    @Override
    public void onClick(View v, int position) {
        if(viewModel.datas.getValue()!=null){
            MusicControlInfo data=viewModel.datas.getValue().get(position);
            viewModel.choicePkg(data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_music_control);
        setTitle(getString(R.string.equipment_music_control));
        initImmersionBar();
        adapter=new MusicControlAdapter(getApplicationContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // With change animations off, notifyItemChanged redraws a row in place instead of
        // cross-fading it, so moving the selection does not flash.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recyclerView.setAdapter(adapter);

        viewModel.choiceData.observe(this, new Observer<MusicControlInfo>() {
            @Override
            public void onChanged(@Nullable MusicControlInfo musicControlInfo) {
                // A null choice, or an entry without a package name, shows the "not set" text
                // instead of a name.
                if(musicControlInfo==null||musicControlInfo.getPkgName()==null){
                    binding.tvMusicAppName.setText(getString(R.string.equipment_music_control_default_Noset));
                }else{
                    binding.tvMusicAppName.setText(musicControlInfo.getName());
                }
                if(musicControlInfo!=null){
                    // Redraws the newly chosen row; the row is found by the entry's position in
                    // the adapter's data set.
                    adapter.notifyItemChanged(adapter.getDataSet().indexOf(musicControlInfo));
                    // 7: selected music app name
                    K6BlueTools.SEND_DATA_TYPE_MUSIC_CONTROL(new K6_DATA_TYPE_MUSIC_CONTROL(7, musicControlInfo.getName().getBytes()));
                }


                // lastData is the previous choice held by the view model; this step is skipped
                // while it is null.
                if(viewModel.lastData!=null){
                    adapter.notifyItemChanged(adapter.getDataSet().indexOf(viewModel.lastData));//刷新取消选中状态
                }
            }
        });



        viewModel.datas.observe(this, new Observer<List<MusicControlInfo>>() {
            @Override
            public void onChanged(@Nullable List<MusicControlInfo> musicControlInfos) {
                        adapter.refresh(musicControlInfos);
            }
        });

        // Row taps come back to this activity through onClick(View, int).
        adapter.setOnItemClickListener(this);

        // Nothing is returned from the settings page; the new state is picked up by onResume when
        // the user comes back.
        binding.backgroundPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyNotificationUtil.openNotificationListenSettings(V2MusicControlActivity.this);
            }
        });
        binding.backgroundPermission.setTitle(getString(R.string.equipment_message_permission_obtain));
        binding.backgroundPermission.setSubTitle(getString(R.string.equipment_message_permission_obtain_detail));

    }
    /**
     * Set on each onResume and read only there.
     */
    private boolean isNtfEnableed;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onResume() {
        // The check runs on every resume, not once in onCreate, because the user can grant or
        // revoke access in settings and then return to this screen.
        super.onResume();

        // 如果app获取了，则不处理，没有获取，则显示申请界面
        isNtfEnableed = MyNotificationUtil.isNotificationListenerEnabled(this);
        if (isNtfEnableed) {
            binding.backgroundPermission.setVisibility(View.GONE);
        } else {
            binding.backgroundPermission.setVisibility(View.VISIBLE);
        }


    }


}
