/*
 * Builds the phone-switch binding by mapping view IDs to array slots and passing each slot, cast
 * to its type, to the superclass constructor. The root fills slot 0 and the four IDs fill slots 1
 * to 4. With no variables or observable fields, binding work comes down to a dirty flag.
 * invalidateAll sets that flag, executeBindings clears it, and hasPendingBindings reads it, each
 * under the same lock.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.k6_wrist_android.view.MyItemView;
import cn.k6_wrist_android.view.MySwitchButton;
import cn.dortafen.sport.R;

public class V2ActivityPhoneSwitchBindingImpl extends V2ActivityPhoneSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_permission, 1);
        sViewsWithIds.put(R.id.ll_phone, 2);
        sViewsWithIds.put(R.id.sw_phone, 3);
        // settingMark is held only as a plain View, so the private constructor casts slot 4 to
        // View.
        sViewsWithIds.put(R.id.settingMark, 4);
    }

    public V2ActivityPhoneSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slot 0 for the root plus the four IDs above; with a smaller size, slot
        // 4 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ActivityPhoneSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyItemView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (View) bindings[4]
            , (MySwitchButton) bindings[3]
            );
        // Clears the tag that marked the root for mapBindings. setRootTag then stores this binding
        // on the root, so a later lookup from that view finds it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. hasPendingBindings stays true until executeBindings() sets the
                // flags back to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
