/*
 * Exposes the preview image and the root of v2_activity_image_preview as final fields and adds
 * static bind and inflate helpers. They delegate to the data-binding runtime, which finds
 * V2ActivityImagePreviewBindingImpl for this layout through the app mapper. The subclass then
 * passes the views to the protected constructor.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dortafen.sport.R;

/**
 * Abstract base that exposes the views of v2_activity_image_preview as public final fields.
 */
public abstract class V2ActivityImagePreviewBinding extends ViewDataBinding {
        /**
         * Assigned once in the constructor from slot 1 of the Impl's array.
         */
        @NonNull
    public final ImageView ivPreview;
        /**
         * The binding's root, from slot 0.
         */
        @NonNull
    public final LinearLayout rootView;

    /**
     * The image view comes before the root here, and the Impl passes its casts in this same order.
     */
    protected V2ActivityImagePreviewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivPreview
        , LinearLayout rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPreview = ivPreview;
        this.rootView = rootView;
    }
    public static V2ActivityImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing root view of this layout; the runtime builds the binding through the
        // mapper.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_image_preview);
    }
    @Deprecated
    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_image_preview,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_image_preview, null, false, bindingComponent);
    }
}
