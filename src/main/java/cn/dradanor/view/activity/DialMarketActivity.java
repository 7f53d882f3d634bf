/*
 * Lists the user's watch faces from the server and marks the row at the index the watch reports.
 * DialMarketPresenter, attached as a lifecycle observer, drives the page through IDialMarketView.
 * The dial list fills the adapter with type-0 items, an extra face is kept as a single type-2 item
 * at the end, and the watch's face info chooses the marked row. The index in current is applied
 * again after every list change, so the mark survives whichever answer arrives first. A failed or
 * empty load replaces the list with the no-data view, whose retry button requests the list again.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO;
import cn.dortafen.sport.databinding.V2ActivityChoiceClockDialBinding;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.mvp.presenter.DialMarketPresenter;
import cn.dradanor.mvp.view.interfaceview.IDialMarketView;
import cn.dradanor.view.FitLoader;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.WatchMarketAdapter;
import cn.dradanor.vm.base.NoViewModel;

import com.sw.digitec.R;

/** The watch-face market: my dials from the server with the watch's current one marked; a tap puts a face on the watch. */
public class DialMarketActivity extends BaseActivity<NoViewModel, V2ActivityChoiceClockDialBinding> implements IDialMarketView {
    WatchMarketAdapter adapter = new WatchMarketAdapter(new ArrayList<>());
    DialMarketPresenter<DialMarketActivity> presenter;
    /**
     * Index of the marked row. It is -1 until the face info arrives, and -1 matches no row, so
     * nothing is marked.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_choice_clock_dial);
        setTitle(R.string.dial_market_title);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // A tap marks the row only when presenter.choiceIndex accepts that position.
            if (presenter.choiceIndex(position)) select(position);
        });
        binding.btnRetry.setOnClickListener(v -> presenter.getMyDialList());
        presenter = new DialMarketPresenter<>(this);
        getLifecycle().addObserver(presenter);
    }

    /**
     * Stores the index and rewrites every item's selected flag, so exactly one row is marked, or
     * none when the index is outside the list. The whole list is then redrawn.
     */
    private void select(int index) {
        current = index;
        for (int i = 0; i < adapter.getData().size(); i++) adapter.getData().get(i).setSelected(i == index);
        adapter.notifyDataSetChanged();
    }

    private ChoiceWatchInfoShowBean item(FaceConfigBean bean, int type) {
        ChoiceWatchInfoShowBean item = new ChoiceWatchInfoShowBean();
        item.setImgPath(bean.getImgUrl());
        item.setType(type);
        return item;
    }

    private void showData(boolean data) {
        binding.llData.setVisibility(data ? View.VISIBLE : View.GONE);
        binding.llNoData.setVisibility(data ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMyWatchInfo(K6_DATA_TYPE_WATCH_FACE_INFO info) {
        // The watch's answer closes any loading dialog that was shown while waiting for it.
        FitLoader.dismissLoading();
        select(info.getIndex());
    }

    /** The face the watch got from elsewhere comes last, as on the watch; a newer one replaces it. */
    @Override
    public void loadMoreWatch(FaceConfigBean bean) {
        List<ChoiceWatchInfoShowBean> data = adapter.getData();
        // Any earlier type-2 item is removed first, so the list holds at most one. For example,
        // three dials plus an old extra is four items; the old extra is removed and the new one
        // added, leaving four.
        if (!data.isEmpty() && data.get(data.size() - 1).getType() == 2) data.remove(data.size() - 1);
        data.add(item(bean, 2));
        // The items were changed directly, so select is what redraws the list, and it also marks
        // the current row again.
        select(current);
    }

    @Override
    public void loadMyDialList(List<FaceConfigBean> list) {
        List<ChoiceWatchInfoShowBean> items = new ArrayList<>();
        // A null list is treated as empty, which leads to the no-data view.
        if (list != null) for (FaceConfigBean bean : list) items.add(item(bean, 0));
        adapter.setList(items);
        showData(!items.isEmpty());
        // The face info may have come before the list, so current is marked again on the new
        // items.
        select(current);
    }

    @Override
    public void loadMyDialCodeError() {
        showData(false);
    }

    @Override
    public void loadMyDialFailure() {
        showData(false);
    }

    @Override
    public Activity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }
}
