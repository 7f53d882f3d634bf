/*
 * Declares the binding type for v2_activity_main with one public field, the TabLayout, plus static
 * helpers that bind or inflate the layout through the data-binding runtime and the app mapper.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import cn.dortafen.sport.R;

/**
 * The mapper builds V2ActivityMainBindingImpl for this layout, and that class passes the tab view
 * to the protected constructor.
 */
public abstract class V2ActivityMainBinding extends ViewDataBinding {
        /**
         * Final and set once in the constructor.
         */
        @NonNull
    public final TabLayout tabs;

    protected V2ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabs
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
    }
    /**
     * Binds an existing root of this layout with the default component.
     */
    public static V2ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The runtime resolves the layout id through the mapper and returns the result cast to
        // this type.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_main);
    }
    @Deprecated
    @NonNull
    public static V2ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_main,root, attachToRoot, bindingComponent);
    }
}
