/*
 * Exposes the four views of the music-control layout and the static factories that inflate or bind
 * it. The views are a MyItemView, a RecyclerView, the root LinearLayout and a TextView. Calls
 * without a component resolve DataBindingUtil's default one and forward to the deprecated
 * overloads. Those reach ViewDataBinding with R.layout.v2_activity_music_control, which leads to
 * the concrete subclass that fills these fields.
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

import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_music_control as public final fields.
 */
public abstract class V2ActivityMusicControlBinding extends ViewDataBinding {
        @NonNull
    public final MyItemView backgroundPermission;
        @NonNull
    public final RecyclerView recyclerView;
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final TextView tvMusicAppName;

    /**
     * Each of the four parameters has a distinct type, so passing them out of order fails to
     * compile rather than binding a wrong view.
     */
    protected V2ActivityMusicControlBinding(Object bindingComponent, View root, int localFieldCount
        , MyItemView backgroundPermission
        , RecyclerView recyclerView
        , LinearLayout rootView
        , TextView tvMusicAppName
    ) {
        // A localFieldCount of 0 from the subclass leaves the superclass with no field listeners.
        super(bindingComponent, root, localFieldCount);
        this.backgroundPermission = backgroundPermission;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.tvMusicAppName = tvMusicAppName;
    }
    /**
     * Uses the default component from DataBindingUtil. The overload that takes a component is
     * deprecated.
     */
    public static V2ActivityMusicControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the default component; attachToRoot true adds the tree to root, and false only
     * borrows root's layout parameters.
     */
    @NonNull
    public static V2ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityMusicControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from v2_activity_music_control.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_music_control);
    }
    /**
     * Same as the non-deprecated overload but with an explicit component, which is then available
     * to binding adapters.
     */
    @Deprecated
    @NonNull
    public static V2ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_music_control,root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent by going through the deprecated overload with the default
     * component.
     */
    @NonNull
    public static V2ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityMusicControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must attach the returned
        // root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_music_control, null, false, bindingComponent);
    }
}
