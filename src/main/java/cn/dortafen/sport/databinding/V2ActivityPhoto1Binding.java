/*
 * Holds the six views of the v2_activity_photo1 layout and offers static inflate and bind
 * factories. The views are a SmartRefreshLayout, a RecyclerView, two LinearLayout containers, a
 * Button and the root LinearLayout. The non-deprecated factories look up DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding with the layout id so
 * that the concrete subclass builds the instance.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.dortafen.sport.R;

/**
 * Abstract base whose public final fields give callers direct access to the layout's views; the
 * concrete subclass fills them.
 */
public abstract class V2ActivityPhoto1Binding extends ViewDataBinding {
        @NonNull
    public final Button btnRetry;
        @NonNull
    public final LinearLayout llData;
        @NonNull
    public final LinearLayout llNoData;
        @NonNull
    public final RecyclerView recyclerView;
        @NonNull
    public final SmartRefreshLayout refreshLayout;
        @NonNull
    public final LinearLayout rootView;
    
    /**
     * Three parameters are LinearLayout, so llData, llNoData and rootView could be swapped without
     * a compile error; the subclass must pass slots 1, 4 and 0 in that order.
     */
    protected V2ActivityPhoto1Binding(Object bindingComponent, View root, int localFieldCount
        , Button btnRetry
        , LinearLayout llData
        , LinearLayout llNoData
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.llData = llData;
        this.llNoData = llNoData;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
    }
    /**
     * Wraps a view already inflated from v2_activity_photo1, using the default component.
     */
    public static V2ActivityPhoto1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityPhoto1Binding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityPhoto1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_photo1);
    }
    /**
     * attachToRoot true adds the inflated tree to root; false uses root only for layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static V2ActivityPhoto1Binding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_photo1,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityPhoto1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent means the returned root gets no layout parameters from a container until the
     * caller attaches it.
     */
    @Deprecated
    @NonNull
    public static V2ActivityPhoto1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_photo1, null, false, bindingComponent);
    }
}
