/*
 * Holds typed, non-null references to the views of the v2_activity_phone_switch layout. It also
 * offers static factories that inflate that layout or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with the same layout resource, and
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed. The fields are final
 * and are set once in the constructor, which a subclass calls after it has located the views.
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
import cn.k6_wrist_android.view.MySwitchButton;
import cn.dortafen.sport.R;

public abstract class V2ActivityPhoneSwitchBinding extends ViewDataBinding {
        @NonNull
    public final MyItemView backgroundPermission;
        @NonNull
    public final LinearLayout llPhone;
        @NonNull
    public final LinearLayout rootView;
        @NonNull
    public final View settingMark;
        @NonNull
    public final MySwitchButton swPhone;
    
    protected V2ActivityPhoneSwitchBinding(Object bindingComponent, View root, int localFieldCount
        , MyItemView backgroundPermission
        , LinearLayout llPhone
        , LinearLayout rootView
        , View settingMark
        , MySwitchButton swPhone
    ) {
        // The subclass passes 0 here, so ViewDataBinding tracks no observable fields for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        this.backgroundPermission = backgroundPermission;
        this.llPhone = llPhone;
        this.rootView = rootView;
        this.settingMark = settingMark;
        this.swPhone = swPhone;
    }
    public static V2ActivityPhoneSwitchBinding bind(@NonNull View view) {
        // Only a view inflated from v2_activity_phone_switch fits here, because the layout ID
        // decides which binding class is built around the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2ActivityPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view; the
        // binding always wraps the new view, never root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityPhoneSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_activity_phone_switch);
    }
    @Deprecated
    @NonNull
    public static V2ActivityPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_phone_switch,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2ActivityPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no LayoutParams from its XML
        // until a caller adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2ActivityPhoneSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_activity_phone_switch, null, false, bindingComponent);
    }
}
