/*
 * Concrete binding that fills the base class's view fields from the inflated
 * activity_music_control tree. The layout binds no variables and observes no fields, so a binding
 * cycle only clears one dirty flag. The public constructor calls mapBindings to collect the views
 * into an 18-slot array. The private constructor casts each slot to its field type, clears the
 * lookup tags and registers the binding on the root. It then calls invalidateAll, which marks the
 * flag and requests a rebind that executeBindings later clears.
 */
package cn.dortafen.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.dortafen.sport.R;

public class ActivityMusicControlBindingImpl extends ActivityMusicControlBinding {

    /**
     * Null because the layout pulls in no other binding layouts with include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 are absent because rootView
     * and llChoice2 are found by their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_permission, 2);
        sViewsWithIds.put(R.id.ll_choice, 3);
        sViewsWithIds.put(R.id.tv_musicApp_name, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_qqmusic, 6);
        sViewsWithIds.put(R.id.rb_qqmusic, 7);
        sViewsWithIds.put(R.id.iv_one, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.ll_joox, 10);
        sViewsWithIds.put(R.id.rb_jooxmusic, 11);
        sViewsWithIds.put(R.id.iv_joox, 12);
        sViewsWithIds.put(R.id.tv_joox, 13);
        sViewsWithIds.put(R.id.ll_othermusic, 14);
        sViewsWithIds.put(R.id.rb_othermusic, 15);
        sViewsWithIds.put(R.id.iv_two, 16);
        sViewsWithIds.put(R.id.tv_name2, 17);
    }

    public ActivityMusicControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, 0 to 17, one per view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must agree with the id table. For example, R.id.iv_joox is stored in slot
     * 12, and slot 12 is cast to ImageView and passed as ivJoox.
     */
    private ActivityMusicControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, and onFieldChange below matches this by never
        // reporting a change.
        super(bindingComponent, root, 0
            , (cn.k6_wrist_android.view.MyItemView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // The tags used by mapBindings to find these two views are cleared, leaving setTag free
        // for app code.
        this.llChoice2.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only flag, so hasPendingBindings reports true until executeBindings
                // resets it to zero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so the only work is marking the bindings
        // as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
