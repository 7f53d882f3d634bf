/*
 * Declares the public view fields of v2_activity_blood_pressure and the static entry points that
 * produce a binding for it. Callers get an instance either by inflating the layout or by binding
 * an existing view. Both paths go through the data-binding runtime, which uses the app mapper to
 * construct V2ActivityBloodPressureBindingImpl, and that subclass calls the protected constructor
 * with the views it found. The fields are final and set once, so they stay tied to the view tree
 * the binding was made from.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import cn.dortafen.sport.R;

/** The views of v2_activity_blood_pressure as public final fields; the Impl fills them. */
public abstract class V2ActivityBloodPressureBinding extends ViewDataBinding {
        /**
         * Filled only by the protected constructor and never reassigned.
         */
        @NonNull
    public final AppBarLayout appBar;
        @NonNull
    public final FrameLayout flRootview;
        @NonNull
    public final ImageView ivAnextDay;
        @NonNull
    public final ImageView ivPreDay;
        @NonNull
    public final LinearLayout llTime;
        @NonNull
    public final LinearLayout llTvStart;
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final RecyclerView sportRecordRecyView;
        @NonNull
    public final RecyclerView topRecycleview;
        @NonNull
    public final TextView tvMaxTime;
        @NonNull
    public final TextView tvMaxValue;
        @NonNull
    public final TextView tvMinTime;
        @NonNull
    public final TextView tvMinValue;
        @NonNull
    public final TextView tvTimeTitle;
        @NonNull
    public final XUIAlphaTextView xtvStart;
    
    /**
     * Parameters come in the same order as the fields. The Impl passes views by position, so
     * reordering a parameter here requires reordering the casts there.
     */
    protected V2ActivityBloodPressureBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , FrameLayout flRootview
        , ImageView ivAnextDay
        , ImageView ivPreDay
        , LinearLayout llTime
        , LinearLayout llTvStart
        , LinearLayout rootView
        , RecyclerView sportRecordRecyView
        , RecyclerView topRecycleview
        , TextView tvMaxTime
        , TextView tvMaxValue
        , TextView tvMinTime
        , TextView tvMinValue
        , TextView tvTimeTitle
        , XUIAlphaTextView xtvStart
    ) {
        // localFieldCount sizes the runtime's table of observed objects; the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.flRootview = flRootview;
        this.ivAnextDay = ivAnextDay;
        this.ivPreDay = ivPreDay;
        this.llTime = llTime;
        this.llTvStart = llTvStart;
        // The same LinearLayout as the binding's root, which is slot 0 in the Impl.
        this.rootView = rootView;
        this.sportRecordRecyView = sportRecordRecyView;
        this.topRecycleview = topRecycleview;
        this.tvMaxTime = tvMaxTime;
        this.tvMaxValue = tvMaxValue;
        this.tvMinTime = tvMinTime;
        this.tvMinValue = tvMinValue;
        this.tvTimeTitle = tvTimeTitle;
        this.xtvStart = xtvStart;
    }
    /**
     * Uses the app-wide default component, which is null unless one was set through
     * DataBindingUtil.
     */
    public static V2ActivityBloodPressureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form with the default component. attachToRoot true adds the
     * inflated tree to root, while false only uses root for layout parameters.
     */
    @NonNull
    public static V2ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityBloodPressureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The runtime maps the layout id to
        // V2ActivityBloodPressureBindingImpl through the mapper and returns it cast to this type.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_blood_pressure);
    }
    @Deprecated
    @NonNull
    public static V2ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // Inflates and binds in one step. The result is the V2ActivityBloodPressureBindingImpl
        // built by the mapper.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_blood_pressure,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters in the XML root are not applied until
        // the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, which the shorter overload relies on.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_blood_pressure, null, false, bindingComponent);
    }
}
