/*
 * Holds the six views of v2_activity_choice_clock_dial as final fields and offers static bind and
 * inflate methods. Each of those delegates to the data-binding runtime, which looks the layout up
 * in the app's mapper and builds V2ActivityChoiceClockDialBindingImpl. That subclass then feeds
 * the views into the protected constructor. The methods without a component argument use
 * DataBindingUtil's default component.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_choice_clock_dial as public final fields.
 */
public abstract class V2ActivityChoiceClockDialBinding extends ViewDataBinding {
        /**
         * Set once in the constructor. Every field points into the view tree this binding was
         * created from.
         */
        @NonNull
    public final Button btnRetry;
        @NonNull
    public final LinearLayout llData;
        @NonNull
    public final LinearLayout llNoData;
        @NonNull
    public final RecyclerView recyclerView;
        /**
         * The same LinearLayout as the binding's root view.
         */
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final TextView tvNodata;

    /**
     * Parameter order matches the order in which the Impl passes its casts, so changing one
     * requires changing the other.
     */
    protected V2ActivityChoiceClockDialBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnRetry
        , LinearLayout llData
        , LinearLayout llNoData
        , RecyclerView recyclerView
        , LinearLayout rootView
        , TextView tvNodata
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.llData = llData;
        this.llNoData = llNoData;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.tvNodata = tvNodata;
    }
    /**
     * Binds an already inflated root of this layout using the default component.
     */
    public static V2ActivityChoiceClockDialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
     */
    @NonNull
    public static V2ActivityChoiceClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityChoiceClockDialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The runtime dispatches on the layout id, here reaching
        // V2ActivityChoiceClockDialBindingImpl, and casts the result to this type.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_choice_clock_dial);
    }
    @Deprecated
    @NonNull
    public static V2ActivityChoiceClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_choice_clock_dial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityChoiceClockDialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned binding's root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityChoiceClockDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_choice_clock_dial, null, false, bindingComponent);
    }
}
