/*
 * Builds the concrete blood-pressure binding from an inflated tree. mapBindings fills a 15-slot
 * array using the static id table. The private constructor casts the slots to the fourteen views
 * plus the root and hands them to the base class. The remaining methods track a single dirty bit,
 * and since executeBindings has no expressions to evaluate, a rebind only clears it.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import cn.dortafen.sport.R;

/** Concrete binding for v2_activity_blood_pressure; it has no variables. */
public class V2ActivityBloodPressureBindingImpl extends V2ActivityBloodPressureBinding {

    /**
     * Null, so mapBindings fills no slots for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot. It is fixed at class load and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14, with slot 0 kept for the root. These numbers are the indices that the
        // casts in the private constructor read.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.fl_rootview, 2);
        sViewsWithIds.put(R.id.top_recycleview, 3);
        sViewsWithIds.put(R.id.tv_min_time, 4);
        sViewsWithIds.put(R.id.tv_min_value, 5);
        sViewsWithIds.put(R.id.tv_max_time, 6);
        sViewsWithIds.put(R.id.tv_max_value, 7);
        sViewsWithIds.put(R.id.ll_time, 8);
        sViewsWithIds.put(R.id.iv_pre_day, 9);
        sViewsWithIds.put(R.id.tv_time_title, 10);
        sViewsWithIds.put(R.id.iv_anext_day, 11);
        sViewsWithIds.put(R.id.sport_record_recy_view, 12);
        sViewsWithIds.put(R.id.ll_tv_start, 13);
        sViewsWithIds.put(R.id.xtv_start, 14);
    }

    public V2ActivityBloodPressureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids above. A smaller size could not hold index 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, not slot order. iv_anext_day has slot
     * 11, so bindings[11] becomes the third argument, ivAnextDay, and bindings[14] ends up as
     * xtvStart.
     */
    private V2ActivityBloodPressureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (XUIAlphaTextView) bindings[14]
            );
        // Clears the plain tag on the root view before setRootTag records this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves the binding with pending work, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ignores both arguments and still returns true, because there are no variables to match.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields nothing can change, so no rebind is ever requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views. Resetting the flags is what turns
     * hasPendingBindings back to false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
