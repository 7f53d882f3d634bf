/*
 * Builds the equipment-fragment binding. It maps thirty-two view IDs to array slots, fills slot 0
 * with the root, and casts each slot into the matching superclass field. The slot numbers in the
 * static table and the indexes read in the private constructor form one contract and must agree
 * for every view. No variables or observable fields are bound, so the only runtime state is a
 * dirty flag. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each under the object's lock.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class V2FragmentEquipmentBindingImpl extends V2FragmentEquipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 32 with no gaps. For example, R.id.btn_unbind maps to 31, and the
        // constructor reads bindings[31] as the XUIAlphaTextView for btnUnbind.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fl_rootview, 2);
        sViewsWithIds.put(R.id.fl_device, 3);
        sViewsWithIds.put(R.id.device_icon_bg, 4);
        sViewsWithIds.put(R.id.device_icon, 5);
        sViewsWithIds.put(R.id.addDevice, 6);
        sViewsWithIds.put(R.id.ll_device_des, 7);
        sViewsWithIds.put(R.id.tv_binded_devicename, 8);
        sViewsWithIds.put(R.id.deviceState, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.battery_pb, 11);
        sViewsWithIds.put(R.id.background_permission, 12);
        sViewsWithIds.put(R.id.watch_face, 13);
        sViewsWithIds.put(R.id.application_settings, 14);
        sViewsWithIds.put(R.id.phone_call, 15);
        sViewsWithIds.put(R.id.app_notification, 16);
        sViewsWithIds.put(R.id.alarm_setting, 17);
        sViewsWithIds.put(R.id.setting_long, 18);
        sViewsWithIds.put(R.id.mark_remind, 19);
        sViewsWithIds.put(R.id.music_control, 20);
        sViewsWithIds.put(R.id.drink_remind, 21);
        sViewsWithIds.put(R.id.time_format, 22);
        sViewsWithIds.put(R.id.find_bracelet, 23);
        sViewsWithIds.put(R.id.not_disturb, 24);
        sViewsWithIds.put(R.id.lift_wrist_bright, 25);
        sViewsWithIds.put(R.id.automatic_heart_monitoring, 26);
        sViewsWithIds.put(R.id.take_photo, 27);
        sViewsWithIds.put(R.id.miv_contacts, 28);
        sViewsWithIds.put(R.id.weather_setting, 29);
        sViewsWithIds.put(R.id.device_update, 30);
        sViewsWithIds.put(R.id.btn_unbind, 31);
        sViewsWithIds.put(R.id.settingMark, 32);
    }

    public V2FragmentEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the thirty-two ID slots plus slot 0. Adding a view ID to the table means raising
        // this count and adding the matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private V2FragmentEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is sorted by field name, so the
        // indexes jump around: addDevice comes first and reads slot 6, while the third argument,
        // appBar, reads slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (MyItemView) bindings[17]
            , (AppBarLayout) bindings[1]
            , (MyItemView) bindings[16]
            , (MyItemView) bindings[14]
            , (MyItemView) bindings[26]
            , (MyItemView) bindings[12]
            , (ProgressBar) bindings[11]
            , (XUIAlphaTextView) bindings[31]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (MyItemView) bindings[30]
            , (MyItemView) bindings[21]
            , (MyItemView) bindings[23]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (MyItemView) bindings[25]
            , (LinearLayout) bindings[7]
            , (MyItemView) bindings[19]
            , (MyItemView) bindings[28]
            , (MyItemView) bindings[20]
            , (MyItemView) bindings[24]
            , (MyItemView) bindings[15]
            , (CoordinatorLayout) bindings[0]
            , (MyItemView) bindings[18]
            , (View) bindings[32]
            , (MyItemView) bindings[27]
            , (MyItemView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (MyItemView) bindings[13]
            , (MyItemView) bindings[29]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view, so a later lookup from that view returns it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables that would need separate
                // tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated here; clearing the flag is all a rebind does for this layout.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
