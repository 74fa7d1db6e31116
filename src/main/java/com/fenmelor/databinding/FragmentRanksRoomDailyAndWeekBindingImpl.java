/*
 * Wraps an inflated fragment_ranks_room_daily_and_week tree: the constructor maps the root,
 * recyclerView and the included item_ranks_room_bottom layout into a bindings array and schedules
 * a first pass. mDirtyFlags, guarded by the instance lock, is shared by invalidateAll,
 * onChangeSelfRank and executeBindings, and each invalidation and each pass is passed on to
 * selfRank as well.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding for layout fragment_ranks_room_daily_and_week. It declares no variables, so a rebind only clears the
 * dirty flag and runs the included bindings.
 */
public class FragmentRanksRoomDailyAndWeekBindingImpl extends FragmentRanksRoomDailyAndWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Its size 3 must equal the bindings array length; setIncludes records that the include
        // sits under slot 0, the root, and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_ranks_room_bottom"},
            new int[] {2},
            new int[] {R.layout.item_ranks_room_bottom});
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentRanksRoomDailyAndWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRanksRoomDailyAndWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved here for selfRank; onFieldChange looks it up by that
        // id.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenmelor.databinding.ItemRanksRoomBottomBinding) bindings[2]
            );
        // Makes this binding the container of selfRank, so a rebind that selfRank requests is
        // forwarded here instead of running on its own.
        setContainedBinding(this.selfRank);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Cleared before setRootTag, which on older platform levels stores the binding in this
        // same plain tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation and bit 0x1 a selfRank change, so after both the
            // flags read 0x3 until executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        selfRank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selfRank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selfRank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfRank((com.fenmelor.databinding.ItemRanksRoomBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelfRank(com.fenmelor.databinding.ItemRanksRoomBottomBinding selfRank, int fieldId) {
        // fieldId 0 means the whole object changed; a change to a single property returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work, so an invalidation that arrives during the
            // pass sets the flags again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(selfRank);
    }
}
