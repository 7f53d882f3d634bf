/*
 * Turns an inflated v2_activity_back_ground_permission view tree into typed view references. The
 * static table maps each view id to a slot, mapBindings fills a 27-slot array from the tree, and
 * the private constructor casts every slot to its field type and passes it up. After that, the
 * dirty-flag methods keep the usual bind cycle running, although with nothing to bind,
 * executeBindings only clears the flag.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dortafen.sport.R;

/**
 * Concrete binding for v2_activity_back_ground_permission. With no variables, the constructor only fills in
 * the view references.
 */
public class V2ActivityBackGroundPermissionBindingImpl extends V2ActivityBackGroundPermissionBinding {

    /**
     * Left null, so mapBindings handles no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index in the bindings array. Slot 0 is kept for the root view, so
     * indices start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run 1 to 26 in a fixed order that the private constructor relies on. For
        // example, tv_why_detail's 1 becomes the final TextView argument through bindings[1].
        // Changing a number here means changing the matching cast below.
        sViewsWithIds.put(R.id.tv_why_detail, 1);
        sViewsWithIds.put(R.id.ll_battery, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.tv_battery_content, 4);
        sViewsWithIds.put(R.id.tv_jump_battery, 5);
        sViewsWithIds.put(R.id.ll_laucher, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.tv_launcher_content, 8);
        sViewsWithIds.put(R.id.tv_jump_launcher, 9);
        sViewsWithIds.put(R.id.ll_lock_app, 10);
        sViewsWithIds.put(R.id.tv_lock_app, 11);
        sViewsWithIds.put(R.id.tv_lock_app_content, 12);
        sViewsWithIds.put(R.id.ll_msg_title, 13);
        sViewsWithIds.put(R.id.title3, 14);
        sViewsWithIds.put(R.id.ll_message, 15);
        sViewsWithIds.put(R.id.tv_message_content, 16);
        sViewsWithIds.put(R.id.tv_message_content1, 17);
        sViewsWithIds.put(R.id.tv_jump_message, 18);
        sViewsWithIds.put(R.id.ll_back_gps, 19);
        sViewsWithIds.put(R.id.tv_back_gps, 20);
        sViewsWithIds.put(R.id.tv_back_gps_content, 21);
        sViewsWithIds.put(R.id.tv_background_permission_other_title, 22);
        sViewsWithIds.put(R.id.ll_phone_name, 23);
        sViewsWithIds.put(R.id.tv_phone_name, 24);
        sViewsWithIds.put(R.id.tv_phone_name_content, 25);
        sViewsWithIds.put(R.id.tv_other_phone, 26);
    }

    /**
     * Public entry used by the mapper. mapBindings walks root once and returns the array that the
     * private constructor unpacks.
     */
    public V2ActivityBackGroundPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the count of observable local fields, so no field listeners are set up. Each
     * bindings[i] is cast to the type of the parameter in that position. For example, ll_back_gps
     * maps to 19 and bindings[19] is the first RelativeLayout, while bindings[0], the root, is
     * cast to LinearLayout. A view whose real type differs would throw ClassCastException here.
     */
    private V2ActivityBackGroundPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            );
        // Removes the tag the layout placed on the root view.
        this.rootView.setTag(null);
        // Stores this binding on the root view so the runtime can find it again from that view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so one is scheduled as soon as the binding
        // exists.
        invalidateAll();
    }

    /**
     * Callers use this to force a full refresh. With a single flag bit there is nothing finer to
     * mark.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. hasPendingBindings stays true until executeBindings() sets the
                // flags back to 0.
                mDirtyFlags = 0x1L;
        }
        // Asks the runtime to run executeBindings later rather than at once.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
     * No variables exist, so the id and value are ignored and the call still reports true for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, and returning false means no rebind is requested
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taken under the same lock as invalidateAll and hasPendingBindings, so the three see a
        // consistent flag value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
