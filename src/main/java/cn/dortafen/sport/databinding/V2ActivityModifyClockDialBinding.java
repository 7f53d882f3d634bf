/*
 * Gives typed access to the eight views of the clock-dial editing layout and supplies the static
 * inflate and bind entry points that produce it. The constructor only stores the views handed in
 * by the concrete subclass, which must pass them in the alphabetical parameter order. The
 * non-deprecated factories resolve DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass R.layout.v2_activity_modify_clock_dial to ViewDataBinding.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradanor.view.widget.MyWatchView;
import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_modify_clock_dial as public final fields.
 */
public abstract class V2ActivityModifyClockDialBinding extends ViewDataBinding {
        @NonNull
    public final MyItemView itemAboveTime;
        @NonNull
    public final MyItemView itemBelowTime;
        @NonNull
    public final MyItemView itemTimePosition;
        @NonNull
    public final MyWatchView myWatchView;
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final RecyclerView rvColorChoice;
        @NonNull
    public final TextView selectPic;
        @NonNull
    public final TextView tvRestoreWatch;

    /**
     * Parameter order is positional, so the subclass must pass bindings[5], [6], [4], [1], [0],
     * [7], [3], [2] for each view to land in the right field. Swapping two parameters of the same
     * type, such as the three MyItemView slots or the two TextView slots, would compile but bind
     * the wrong view.
     */
    protected V2ActivityModifyClockDialBinding(Object bindingComponent, View root, int localFieldCount
        , MyItemView itemAboveTime
        , MyItemView itemBelowTime
        , MyItemView itemTimePosition
        , MyWatchView myWatchView
        , LinearLayout rootView
        , RecyclerView rvColorChoice
        , TextView selectPic
        , TextView tvRestoreWatch
    ) {
        // ViewDataBinding sizes its table of field listeners by localFieldCount, and 0 here means
        // no observed fields.
        super(bindingComponent, root, localFieldCount);
        this.itemAboveTime = itemAboveTime;
        this.itemBelowTime = itemBelowTime;
        this.itemTimePosition = itemTimePosition;
        this.myWatchView = myWatchView;
        this.rootView = rootView;
        this.rvColorChoice = rvColorChoice;
        this.selectPic = selectPic;
        this.tvRestoreWatch = tvRestoreWatch;
    }
    /**
     * Wraps an existing view rather than inflating one; the view must come from
     * v2_activity_modify_clock_dial.
     */
    public static V2ActivityModifyClockDialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityModifyClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityModifyClockDialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_modify_clock_dial);
    }
    @Deprecated
    @NonNull
    public static V2ActivityModifyClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_modify_clock_dial,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityModifyClockDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityModifyClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself, for
        // example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_modify_clock_dial, null, false, bindingComponent);
    }
}
