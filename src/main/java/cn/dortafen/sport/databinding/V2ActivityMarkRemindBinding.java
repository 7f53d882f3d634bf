/*
 * Holds typed references to the views of the mark-remind layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * counterpart. That counterpart calls into ViewDataBinding with R.layout.v2_activity_mark_remind,
 * and the concrete subclass fills the fields.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.k6_wrist_android.view.MySwitchButton;

import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_mark_remind as public final fields.
 */
public abstract class V2ActivityMarkRemindBinding extends ViewDataBinding {
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final MySwitchButton swRemind;

    /**
     * localFieldCount is the number of observed fields, and the subclass passes 0; the two views
     * arrive already cast from the mapped array.
     */
    protected V2ActivityMarkRemindBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootView
        , MySwitchButton swRemind
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.swRemind = swRemind;
    }
    public static V2ActivityMarkRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityMarkRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityMarkRemindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding class for this layout id and returns it as this type, so the view
        // must have been inflated from v2_activity_mark_remind.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_mark_remind);
    }
    @Deprecated
    @NonNull
    public static V2ActivityMarkRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when true the layout is added to root, and when
        // false root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_mark_remind,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityMarkRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityMarkRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view is unattached and has
        // no layout parameters from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_mark_remind, null, false, bindingComponent);
    }
}
