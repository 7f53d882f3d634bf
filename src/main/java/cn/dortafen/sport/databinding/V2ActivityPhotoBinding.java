/*
 * Pairs the RecyclerView and root LinearLayout of v2_activity_photo with static factories that
 * either inflate the layout or bind a view already inflated from it. Factories without a component
 * take DataBindingUtil's default and forward to the deprecated overloads, which hand the layout id
 * to ViewDataBinding so that the concrete subclass is created.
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
 * Abstract base that exposes the views of v2_activity_photo as public final fields.
 */
public abstract class V2ActivityPhotoBinding extends ViewDataBinding {
        @NonNull
    public final RecyclerView recyclerView;
        @NonNull
    public final LinearLayout rootView;

    /**
     * The subclass supplies both views already cast, with localFieldCount 0 since nothing is
     * observed.
     */
    protected V2ActivityPhotoBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , LinearLayout rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }
    public static V2ActivityPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for an existing view, which must have been inflated from
     * v2_activity_photo.
     */
    @Deprecated
    public static V2ActivityPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_photo);
    }
    @Deprecated
    @NonNull
    public static V2ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // attachToRoot follows LayoutInflater: true adds the tree to root, and false only uses
        // root's layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_photo,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the layout detached, with no parent, and leaves attaching it to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_photo, null, false, bindingComponent);
    }
}
