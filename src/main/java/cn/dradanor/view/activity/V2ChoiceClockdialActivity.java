/*
 * Lets the user pick, replace and edit the watch face on the connected device. The grid is fed
 * from the view model's faceList, while the device's current face info (watchInfoLiveData) marks
 * which entry is selected. When that info changes, the observer writes the selection into the list
 * and sets the list back on faceList, whose observer pushes it into the adapter. The footer opens
 * V2MoreWatchFaceActivity and the edit button opens V2ModifyClockDialActivity, both for a result.
 * onActivityResult tells the two apart by request code, and both paths call requestBleInfo again,
 * as onCreate does at its end.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.k6_wrist_android.data.blue.K6BlueTools;
import cn.k6_wrist_android.util.ToastUtil;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.ChoiceWatchFaceAdapter;
import cn.dradanor.view.adapter.WatchMarketAdapter;
import cn.dradanor.vm.V2ChoiceClockdialVM;
import cn.dortafen.sport.databinding.V2ActivityChoiceClockDialBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sw.digitec.R;

import java.util.ArrayList;
import java.util.List;

public class V2ChoiceClockdialActivity
        extends BaseActivity<V2ChoiceClockdialVM, V2ActivityChoiceClockDialBinding>
        implements View.OnClickListener, ChoiceWatchFaceAdapter.OnEditBtnClickListner {
    /**
     * Request codes that let onActivityResult tell the "more faces" screen (requestMore) from the
     * edit screen (requestModifyWatch).
     */
    private int requestMore = 10012;
    private int requestModifyWatch = 10013;
    WatchMarketAdapter watchMarketAdapter;

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.rootView)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestMore) {
            // A cancelled pick, a missing intent or a missing path leaves the list and the view
            // model untouched.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            String imgLocalPath = data.getStringExtra(V2MoreWatchFaceActivity.CHOICEMOREDEFAULT);
            if (imgLocalPath == null) {
                return;
            }

            int location = 0;
            ChoiceWatchInfoShowBean customDial = null;

            List<ChoiceWatchInfoShowBean> choiceWatchInfoShowBeans =
                    watchMarketAdapter.getData();

            // Every type-2 item gets the new image path. location and customDial end up pointing
            // at the last such item.
            for (ChoiceWatchInfoShowBean item : choiceWatchInfoShowBeans) {
                if (item.getType() == 2) {
                    customDial = item;
                    item.setImgPath(imgLocalPath);
                    location = choiceWatchInfoShowBeans.indexOf(item);
                }
            }
            // Only the last matching item is re-set into the adapter at its index. With no type-2
            // item, nothing is re-set, but the path still goes to the view model below.
            if (customDial != null) watchMarketAdapter.setData(location, customDial);

            // The view model receives the chosen path, then the device is asked again for its
            // current face info.
            viewModel.processReadMore(imgLocalPath);
            viewModel.requestBleInfo();
            Lg.e("requestMore ok");

        } else if (requestCode == requestModifyWatch) {
            // Only a confirmed edit reloads the device info and the images.
            if (resultCode != RESULT_OK) {
                return;
            }
            viewModel.requestBleInfo();
            viewModel.refreshImgs();
            Lg.e("requestModifyWatch ok");
        }
    }

    @Override
    public void onClick(View v) {
        // The retry button reloads the face configuration from the network.
        if (binding.btnRetry == v) {
            viewModel.configFromNet();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v2_activity_choice_clock_dial);
        setTitle(R.string.watch_face_choice_title);
        initImmersionBar();
        refreshWhiteBg();

        // Footer that serves as the "more" entry; it is inflated against recyclerView without
        // being attached, so its layout params match the list.
        View footerView = LayoutInflater.from(this).inflate(R.layout.choice_watch_face_more, binding.recyclerView, false);
        footerView.setOnClickListener(v -> {
            // Opening the picker needs a live device connection; otherwise only a toast is shown.
            if (K6BlueTools.isConnectOk()) {
                // Passes the view model's face type and the static customId, with requestMore so
                // the result arrives in onActivityResult.
                V2MoreWatchFaceActivity.startActivity(this, requestMore, viewModel.facetype, V2ChoiceClockdialVM.customId);
            } else {
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
        });

        watchMarketAdapter = new WatchMarketAdapter(new ArrayList<>());
        watchMarketAdapter.setFaceType(viewModel.facetype);
        watchMarketAdapter.addFooterView(footerView);
        binding.recyclerView.setAdapter(watchMarketAdapter);

        // Registers btn_edit so taps on it reach the child click listener, which routes them to
        // editWatchFace.
        watchMarketAdapter.addChildClickViewIds(R.id.btn_edit);
        watchMarketAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_edit) {
                    editWatchFace();
                }
            }
        });

        watchMarketAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on an item passes its adapter position to the view model.
                viewModel.choiceIndex(position);
            }
        });

        binding.btnRetry.setOnClickListener(this);

        viewModel.loadingMld.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        viewModel.dataStatusLivedata.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // EMPTY and ERROR both show the no-data panel, but only EMPTY hides the retry
                // button and sets the no-data text. After an error, the retry button and the text
                // stay as they were.
                if (integer == V2ChoiceClockdialVM.STATU_EMPTY) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.llData.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.tvNodata.setText(R.string.gps_detail_no_data);
                } else if (integer == V2ChoiceClockdialVM.STATU_DATA) {
                    binding.llNoData.setVisibility(View.GONE);
                    binding.llData.setVisibility(View.VISIBLE);
                } else if (integer == V2ChoiceClockdialVM.STATU_ERROR) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.llData.setVisibility(View.GONE);
                }
            }
        });

        viewModel.watchInfoLiveData.observe(this,
                new Observer<K6_DATA_TYPE_WATCH_FACE_INFO>() {
                    @Override
                    public void onChanged(@Nullable K6_DATA_TYPE_WATCH_FACE_INFO
                                                  infoUpdate) {
                        if (infoUpdate == null) {
                            return;
                        }
                        Lg.e("watchinfolivedata =" + infoUpdate);
                        List<ChoiceWatchInfoShowBean> choiceWatchInfoShowBeans = viewModel.faceList.getValue();
                        // Guards against an index the current list cannot hold; if the list is
                        // null or too short, nothing is changed or set back.
                        if (choiceWatchInfoShowBeans != null &&
                                choiceWatchInfoShowBeans.size() > infoUpdate.getIndex()) {
                            // Clears every selection. For each type-1 entry found, the info's cmd2
                            // is written onto the entry at the device's index, not onto the type-1
                            // entry itself.
                            for (ChoiceWatchInfoShowBean bean : choiceWatchInfoShowBeans) {
                                bean.setSelected(false);
                                if (bean.getType() == 1) {
                                    choiceWatchInfoShowBeans.get(infoUpdate.getIndex()).setK6_data_type_watch_face_info_cmd2(infoUpdate.getCmd2());
                                }
                            }
                            choiceWatchInfoShowBeans.get(infoUpdate.getIndex()).setSelected(true);
                            // Setting the same list instance back notifies the faceList observer
                            // below.
                            viewModel.faceList.setValue(choiceWatchInfoShowBeans);
                        }
                        Lg.e("watchinfolivedata  faceList=" +
                                choiceWatchInfoShowBeans);
                    }
                });

        viewModel.faceList.observe(this, new Observer<List<ChoiceWatchInfoShowBean>>() {
            @Override
            public void onChanged(@Nullable List<ChoiceWatchInfoShowBean> choiceWatchInfoShowBeans) {
                // Applies the device's current index again on every list change: the entry at that
                // index is marked selected and given the info's cmd2. Other entries keep whatever
                // selection they already have.
                K6_DATA_TYPE_WATCH_FACE_INFO watchInfo = viewModel.watchInfoLiveData.getValue();
                if (watchInfo != null && choiceWatchInfoShowBeans != null &&
                        choiceWatchInfoShowBeans.size() > watchInfo.getIndex()) {
                    for (int i = 0; i < choiceWatchInfoShowBeans.size(); i++) {
                        if (watchInfo.getIndex() == i) {
                            choiceWatchInfoShowBeans.get(watchInfo.getIndex()).setSelected(true);
                        }
                        choiceWatchInfoShowBeans.get(watchInfo.getIndex()).setK6_data_type_watch_face_info_cmd2(watchInfo.getCmd2());
                    }
                }
                // Runs on every list change, whether or not device info is present.
                viewModel.checkCMD3id();
                Lg.e("watchinfolivedata  faceList= choiceWatchInfoShowBeans" +
                        choiceWatchInfoShowBeans);
                // A null or empty list leaves the adapter showing its previous items.
                if (choiceWatchInfoShowBeans != null &&
                        choiceWatchInfoShowBeans.size() > 0) {
                    watchMarketAdapter.setList(choiceWatchInfoShowBeans);
                }
            }
        });

        viewModel.requestBleInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Opens the editor only when connected. It passes the device's cmd2 once face info has
     * arrived, otherwise null, together with requestModifyWatch and the face type.
     */
    private void editWatchFace() {
        if (K6BlueTools.isConnectOk()) {
            if (viewModel.watchInfoLiveData.getValue() != null) {
                V2ModifyClockDialActivity.start(this, viewModel.watchInfoLiveData.getValue().getCmd2(), requestModifyWatch, viewModel.facetype);
            } else {
                V2ModifyClockDialActivity.start(this, null, requestModifyWatch, viewModel.facetype);
            }
        } else {
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }
    }

    /**
     * Edit callback from ChoiceWatchFaceAdapter.OnEditBtnClickListner, routed to the same path as
     * the item's edit button.
     */
    @Override
    public void onClick() {
        editWatchFace();
    }
}
