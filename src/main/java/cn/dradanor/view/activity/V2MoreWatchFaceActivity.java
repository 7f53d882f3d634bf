/*
 * Shows a paged grid of extra watch faces for one face type and device, lets the user pick one,
 * and hands it back to the caller once it has been sent to the watch. The caller's face type and
 * device id go into the view model, which loads pages. requestListData replaces or appends grid
 * items, while showNetErrorToast stops the refresh indicators and may switch to the empty panel. A
 * tap passes the item to downloadChoiceFile, and the view model answers through choiceJsonObject,
 * which starts the Bluetooth download screen. A RESULT_OK from that screen returns
 * currentChoiceFile under CHOICEMOREDEFAULT and closes this one.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.FileUtil;
import cn.k6_wrist_android.util.ToastUtil;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.dradanor.utils.GridDividerItemDecoration;
import cn.dradanor.utils.V2RefreshHelper;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.MoreWatchFaceAdapter;
import cn.dradanor.vm.V2ChoiceClockdialVM;
import cn.dradanor.vm.V2MoreWatchFaceVM;
import cn.dortafen.sport.databinding.V2ActivityPhoto1Binding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.digitec.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class V2MoreWatchFaceActivity extends BaseActivity<V2MoreWatchFaceVM,V2ActivityPhoto1Binding> implements View.OnClickListener {

    public static final String MOREWATCH_FACETYPE="MOREWATCH_FACETYPE";
    public static final String MOREWATCH_DEVICEID="MOREWATCH_DEVICEID";
    public static final String MOREDEFAULT="moredefault";

    public static final String CHOICEMOREDEFAULT="CHOICEMOREDEFAULT";
    MoreWatchFaceAdapter adapter;
    int faceType;
    private static final int REQUESTDOWNLOAD=1001;
    /**
     * Static, so it is built once when the class is loaded, from the SD path and the value of
     * V2ChoiceClockdialVM.customId at that moment; a later change to customId does not alter it.
     */
    public static String myDefaultFilePath = FileUtil.getSDPath() + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator+ V2ChoiceClockdialVM.customId+File.separator;


    /**
     * Last grid item the user tapped, kept after it is passed to the view model.
     */
    FaceMoreDetailBean faceDetail;
    /**
     * Exactly one of the list panel and the no-data panel is visible after each call.
     */
    private void showData(boolean show) {
        if(show==true){
            binding.llData.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
        }else{
            binding.llData.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    public static final String moredefault="moredefault";
    /**
     * The caller gets this screen's result in its own onActivityResult under requsetCode; faceType
     * and deviceId are read back in onCreate.
     */
    public static void startActivity(AppCompatActivity activity, int requsetCode, int faceType,int deviceId) {
        Intent intent = new Intent(activity, V2MoreWatchFaceActivity.class);
        intent.putExtra(MOREWATCH_FACETYPE, faceType);
        intent.putExtra(MOREWATCH_DEVICEID,deviceId);
        activity.startActivityForResult(intent, requsetCode);
    }


    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.rootView).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the download screen started from the choiceJsonObject observer uses this code;
        // results with other codes are ignored here.
        if(requestCode==REQUESTDOWNLOAD){
            if(resultCode==RESULT_OK){
                 Intent intent=new Intent();
                 // Returns the view model's currentChoiceFile to whichever screen started this
                 // one, under CHOICEMOREDEFAULT.
                 intent.putExtra(CHOICEMOREDEFAULT,viewModel.currentChoiceFile);
                 setResult(RESULT_OK,intent);
                 finish();
            }else{
                // Any other result, including a cancelled download, clears the loading state and
                // is reported as a lost connection; the screen stays open.
                dismissLoading();
                ToastUtil.showToast(getApplication(),R.string.device_not_connected);

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only btnRetry is given this listener, so any click arriving here is a retry and asks the
        // view model to refresh.
        viewModel.refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_photo1);
        initImmersionBar();//状态栏变透明
        setTitle(R.string.watch_face_more_title);
        refreshWhiteBg();

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 2));
        binding.recyclerView.setHasFixedSize(true);

        // Missing extras fall back to face type 0 and device id 18.
        faceType=getIntent().getIntExtra(MOREWATCH_FACETYPE,0);
        viewModel.faceType=faceType;
        viewModel.deviceId=getIntent().getIntExtra(MOREWATCH_DEVICEID,18);
        // The first load starts before the observers below are registered; LiveData still delivers
        // the latest value once an observer is attached and the activity is started, so the first
        // page is not lost.
        viewModel.refreshData();
        // Starts empty; rows arrive only through the requestListData observer.
        adapter = new MoreWatchFaceAdapter(new ArrayList<>());
        adapter.setFacetype(faceType);
        binding.recyclerView.setAdapter(adapter);

        binding.btnRetry.setOnClickListener(this);


        viewModel.choiceJsonObject.observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(@Nullable JSONObject jsonobject) {
                // The download starts only while the watch is connected; otherwise the choice is
                // dropped with a toast and this screen stays open.
                if( K6BlueTools.isConnectOk()){
                    // The JSON is passed as a string, and the outcome comes back in
                    // onActivityResult under REQUESTDOWNLOAD.
                    V2BleFileDownLoadActivity.startActivityForResult(V2MoreWatchFaceActivity.this,jsonobject.toString(),REQUESTDOWNLOAD);
                }else{
                    ToastUtil.showToast(getApplication(),R.string.device_not_connected);
                }
                }
            });




        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                      // The qualified name is needed because the listener's own adapter parameter
                      // hides the field; the tapped item is read from this screen's adapter.
                      faceDetail=V2MoreWatchFaceActivity.this.adapter.getData().get(position);
                      viewModel.downloadChoiceFile(faceDetail);
                }
            });


        // The spinner is cleared by whichever of the list observer or the error observer fires
        // first.
        showLoading();
        viewModel.requestListData.observe(this, new Observer<List<FaceMoreDetailBean>>() {
            @Override
            public void onChanged(@Nullable List<FaceMoreDetailBean> faceMoreDetailBeans) {
                    dismissLoading();
                    Log.d("MoreWatchFace","fileinfo="+faceMoreDetailBeans);
                    showData(true);
                    // The helper's status tells which gesture produced this page: a load-more page
                    // is appended, any other status replaces the list. E.g. with 10 items shown, a
                    // load-more page of 10 gives 20, while a refresh of 10 gives 10.
                    if (viewModel.v2RefreshHelper.getStatus() == V2RefreshHelper.STATUS_LOAD_MORE) {

                        binding.refreshLayout.finishLoadMore();
                        adapter.addData(faceMoreDetailBeans);

                    }else{
                        binding.refreshLayout.finishRefresh();
                        adapter.setList(faceMoreDetailBeans);
                    }
            }
        });


        viewModel.showNetErrorToast.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorinfo) {
                     dismissLoading();
                    // Both indicators are closed because the failed request may have come from
                    // either gesture.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    // An empty message only stops the indicators and leaves the current panel as
                    // it is.
                    if(TextUtils.isEmpty(errorinfo)){return;}
                    showData(false);
                   ToastUtil.showToast(V2MoreWatchFaceActivity.this,errorinfo);
            }
        });




        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Shows the list panel again before reloading, so an earlier error panel is hidden
                // while the new request runs.
                showData(true);
                viewModel.refreshData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showData(true);
                viewModel.loadMoreData();
            }
        });
    }

}
