/*
 * Holds the two views of the v2_activity_three_part_access layout: the root LinearLayout and the
 * google_fit item. Static factories inflate that layout or bind a view already inflated from it.
 * Every factory ends in ViewDataBinding.bind or inflateInternal with the same layout resource, and
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

public abstract class V2ActivityThreePartAccessBinding extends ViewDataBinding {
        @NonNull
    public final MyItemView googleFit;
        @NonNull
    public final LinearLayout rootView;
    
    protected V2ActivityThreePartAccessBinding(Object bindingComponent, View root, int localFieldCount
        , MyItemView googleFit
        , LinearLayout rootView
    ) {
        // Both references are final and set only here, so callers can keep them for as long as
        // they hold the binding.
        super(bindingComponent, root, localFieldCount);
        this.googleFit = googleFit;
        this.rootView = rootView;
    }
    public static V2ActivityThreePartAccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityThreePartAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityThreePartAccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from v2_activity_three_part_access, because this layout ID decides
        // which binding class is built.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_three_part_access);
    }
    @Deprecated
    @NonNull
    public static V2ActivityThreePartAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_three_part_access,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityThreePartAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityThreePartAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attach, so the inflated root's XML layout parameters are not
        // turned into LayoutParams until it is added to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_three_part_access, null, false, bindingComponent);
    }
}
