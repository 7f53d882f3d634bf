/*
 * Exposes the two views of v2_activity_choose_sport, the root and a RecyclerView, as final fields,
 * along with static bind and inflate helpers. The helpers hand off to the data-binding runtime,
 * which resolves the layout through the app mapper to V2ActivityChooseSportBindingImpl. That
 * subclass supplies the views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_choose_sport as public final fields.
 */
public abstract class V2ActivityChooseSportBinding extends ViewDataBinding {
        /**
         * The same view as the binding's root.
         */
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final RecyclerView sportRecordRecyView;

    /**
     * The Impl passes slot 0 first and slot 1 second, matching this parameter order.
     */
    protected V2ActivityChooseSportBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootView
        , RecyclerView sportRecordRecyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.sportRecordRecyView = sportRecordRecyView;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    public static V2ActivityChooseSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityChooseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityChooseSportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be this layout's root. The runtime returns the binding that the mapper
        // builds for the layout id.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_choose_sport);
    }
    @Deprecated
    @NonNull
    public static V2ActivityChooseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only borrows root's layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_choose_sport,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityChooseSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityChooseSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_choose_sport, null, false, bindingComponent);
    }
}
