/*
 * Creates the clock-dial binding by letting mapBindings place the root and seven id-bearing views
 * into an eight-slot array, then casting each slot into the superclass constructor. After storing
 * itself on the root view it calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings later clears the flag without touching any view, since there is nothing to
 * evaluate. Flag reads and writes share this object's lock.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradanor.view.widget.MyWatchView;
import cn.k6_wrist_android.view.MyItemView;
import cn.dortafen.sport.R;

/**
 * Concrete binding for v2_activity_modify_clock_dial. With no variables, the constructor only
 * fills in the view references.
 */
public class V2ActivityModifyClockDialBindingImpl extends V2ActivityModifyClockDialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 7 and slot 0 is the root, so the array size passed
        // below is 8. Adding a view needs a new slot here, a larger size and a matching cast in
        // the constructor.
        sViewsWithIds.put(R.id.my_watch_view, 1);
        sViewsWithIds.put(R.id.tv_restore_watch, 2);
        sViewsWithIds.put(R.id.select_pic, 3);
        sViewsWithIds.put(R.id.item_time_position, 4);
        sViewsWithIds.put(R.id.item_above_time, 5);
        sViewsWithIds.put(R.id.item_below_time, 6);
        sViewsWithIds.put(R.id.rv_color_choice, 7);
    }

    public V2ActivityModifyClockDialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V2ActivityModifyClockDialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the superclass takes its views alphabetically by
        // field name; for example, item_above_time in slot 5 comes first.
        super(bindingComponent, root, 0
            , (MyItemView) bindings[5]
            , (MyItemView) bindings[6]
            , (MyItemView) bindings[4]
            , (MyWatchView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the root's tag after mapping removes the layout marker, and setRootTag then
        // links the root back to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything.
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
