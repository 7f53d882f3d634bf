/*
 * Holds typed references to the v2_fragment_equipment layout: thirty-three fields, made up of the
 * root and thirty-two views found by ID. The fields cover a CoordinatorLayout root, an
 * AppBarLayout, image, text and progress views, and many MyItemView rows. Each static factory
 * routes to ViewDataBinding.bind or inflateInternal with this one layout resource, and
 * DataBindingUtil.getDefaultComponent() fills in when no component is given. The constructor
 * receives the views in field order and stores each one once.
 */
package cn.dortafen.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public abstract class V2FragmentEquipmentBinding extends ViewDataBinding {
        @NonNull
    public final ImageView addDevice;
        @NonNull
    public final MyItemView alarmSetting;
        @NonNull
    public final AppBarLayout appBar;
        @NonNull
    public final MyItemView appNotification;
        @NonNull
    public final MyItemView applicationSettings;
        @NonNull
    public final MyItemView automaticHeartMonitoring;
        @NonNull
    public final MyItemView backgroundPermission;
        @NonNull
    public final ProgressBar batteryPb;
        /**
         * btnUnbind is typed as the XUI library's XUIAlphaTextView, so callers reach that class's
         * methods without a cast.
         */
        @NonNull
    public final XUIAlphaTextView btnUnbind;
        @NonNull
    public final ImageView deviceIcon;
        @NonNull
    public final ImageView deviceIconBg;
        @NonNull
    public final LinearLayout deviceState;
        @NonNull
    public final MyItemView deviceUpdate;
        @NonNull
    public final MyItemView drinkRemind;
        @NonNull
    public final MyItemView findBracelet;
        @NonNull
    public final FrameLayout flDevice;
        /**
         * flRootview is an inner LinearLayout and not the layout root; the root is rootView, the
         * CoordinatorLayout that the subclass takes from slot 0.
         */
        @NonNull
    public final LinearLayout flRootview;
        @NonNull
    public final MyItemView liftWristBright;
        @NonNull
    public final LinearLayout llDeviceDes;
        @NonNull
    public final MyItemView markRemind;
        @NonNull
    public final MyItemView mivContacts;
        @NonNull
    public final MyItemView musicControl;
        @NonNull
    public final MyItemView notDisturb;
        @NonNull
    public final MyItemView phoneCall;
        /**
         * The outermost element of v2_fragment_equipment must stay a CoordinatorLayout, or the
         * cast of slot 0 in the subclass fails when the binding is built.
         */
        @NonNull
    public final CoordinatorLayout rootView;
        @NonNull
    public final MyItemView settingLong;
        /**
         * settingMark is typed only as View; the subclass reads it from slot 32, the last ID slot.
         */
        @NonNull
    public final View settingMark;
        @NonNull
    public final MyItemView takePhoto;
        @NonNull
    public final MyItemView timeFormat;
        @NonNull
    public final TextView tvBindedDevicename;
        @NonNull
    public final TextView tvState;
        @NonNull
    public final MyItemView watchFace;
        @NonNull
    public final MyItemView weatherSetting;
    
    /**
     * Views arrive sorted by field name, not by layout position. Swapping two arguments of the
     * same type, such as two MyItemView rows, would still compile but store the wrong view.
     * Changing a view's XML type breaks the matching cast in the subclass.
     */
    protected V2FragmentEquipmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView addDevice
        , MyItemView alarmSetting
        , AppBarLayout appBar
        , MyItemView appNotification
        , MyItemView applicationSettings
        , MyItemView automaticHeartMonitoring
        , MyItemView backgroundPermission
        , ProgressBar batteryPb
        , XUIAlphaTextView btnUnbind
        , ImageView deviceIcon
        , ImageView deviceIconBg
        , LinearLayout deviceState
        , MyItemView deviceUpdate
        , MyItemView drinkRemind
        , MyItemView findBracelet
        , FrameLayout flDevice
        , LinearLayout flRootview
        , MyItemView liftWristBright
        , LinearLayout llDeviceDes
        , MyItemView markRemind
        , MyItemView mivContacts
        , MyItemView musicControl
        , MyItemView notDisturb
        , MyItemView phoneCall
        , CoordinatorLayout rootView
        , MyItemView settingLong
        , View settingMark
        , MyItemView takePhoto
        , MyItemView timeFormat
        , TextView tvBindedDevicename
        , TextView tvState
        , MyItemView watchFace
        , MyItemView weatherSetting
    ) {
        // The subclass passes 0 for localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.addDevice = addDevice;
        this.alarmSetting = alarmSetting;
        this.appBar = appBar;
        this.appNotification = appNotification;
        this.applicationSettings = applicationSettings;
        this.automaticHeartMonitoring = automaticHeartMonitoring;
        this.backgroundPermission = backgroundPermission;
        this.batteryPb = batteryPb;
        this.btnUnbind = btnUnbind;
        this.deviceIcon = deviceIcon;
        this.deviceIconBg = deviceIconBg;
        this.deviceState = deviceState;
        this.deviceUpdate = deviceUpdate;
        this.drinkRemind = drinkRemind;
        this.findBracelet = findBracelet;
        this.flDevice = flDevice;
        this.flRootview = flRootview;
        this.liftWristBright = liftWristBright;
        this.llDeviceDes = llDeviceDes;
        this.markRemind = markRemind;
        this.mivContacts = mivContacts;
        this.musicControl = musicControl;
        this.notDisturb = notDisturb;
        this.phoneCall = phoneCall;
        this.rootView = rootView;
        this.settingLong = settingLong;
        this.settingMark = settingMark;
        this.takePhoto = takePhoto;
        this.timeFormat = timeFormat;
        this.tvBindedDevicename = tvBindedDevicename;
        this.tvState = tvState;
        this.watchFace = watchFace;
        this.weatherSetting = weatherSetting;
    }
    public static V2FragmentEquipmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies LayoutParams for the inflated CoordinatorLayout; with
        // attachToRoot true, the new hierarchy is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2FragmentEquipmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Only a view inflated from v2_fragment_equipment fits, because the layout ID picks which
        // binding class is built around it.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.v2_fragment_equipment);
    }
    @Deprecated
    @NonNull
    public static V2FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_fragment_equipment,root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V2FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root CoordinatorLayout gets no LayoutParams until the
        // caller adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V2FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_fragment_equipment, null, false, bindingComponent);
    }
}
