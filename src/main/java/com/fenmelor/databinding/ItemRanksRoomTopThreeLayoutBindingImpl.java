/*
 * Binds a ConstraintLayout root that includes item_ranks_room_top_layout three times and holds one
 * image view, and keeps the three included bindings in step with it. Construction maps the
 * inflated tree into a five-slot array, passes the includes to the parent, registers them as
 * contained bindings and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all three includes. onFieldChange turns a
 * change report from one include into that include's bit in mDirtyFlags, which executeBindings
 * clears before running the children.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRanksRoomTopThreeLayoutBindingImpl extends ItemRanksRoomTopThreeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 to 3 receive the three included bindings and 4 the image;
        // this count must match the 5 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_ranks_room_top_layout", "item_ranks_room_top_layout", "item_ranks_room_top_layout"},
            new int[] {1, 2, 3},
            new int[] {com.fenmelor.room.R.layout.item_ranks_room_top_layout,
                com.fenmelor.room.R.layout.item_ranks_room_top_layout,
                com.fenmelor.room.R.layout.item_ranks_room_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The only view found by id outside the includes; it lands in slot 4.
        sViewsWithIds.put(com.fenmelor.room.R.id.königskronen_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRanksRoomTopThreeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRanksRoomTopThreeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, which gives onFieldChange ids 0 to 2; the image comes
        // from slot 4 and the includes are passed in slot order 2, 1, 3.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) bindings[2]
            , (com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) bindings[1]
            , (com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.top1Layout);
        setContainedBinding(this.top2Layout);
        setContainedBinding(this.top3Layout);
        setRootTag(root);
        // Marks everything dirty so the first pass runs all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-layout flag; assigning instead of OR-ing replaces the
                // per-include bits, which it already covers.
                mDirtyFlags = 0x8L;
        }
        top2Layout.invalidateAll();
        top1Layout.invalidateAll();
        top3Layout.invalidateAll();
        // The children are invalidated first, so the one scheduled pass finds all of them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are asked afterwards, in the order
            // top2, top1, top3, and the first true ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top2Layout.hasPendingBindings()) {
            return true;
        }
        if (top1Layout.hasPendingBindings()) {
            return true;
        }
        if (top3Layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map 0 to top3Layout, 1 to top1Layout and 2 to top2Layout, matching bits 0x1,
        // 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop3Layout((com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTop1Layout((com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTop2Layout((com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop2Layout(com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding Top2Layout, int fieldId) {
        // field id 0 (BR._all) means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only top2Layout's bit; any other field id leaves the flags alone and
                    // returns false, so no rebind follows.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop1Layout(com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding Top1Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop3Layout(com.fenmelor.databinding.ItemRanksRoomTopLayoutBinding Top3Layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each of the three includes gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        top2Layout.setLifecycleOwner(lifecycleOwner);
        top1Layout.setLifecycleOwner(lifecycleOwner);
        top3Layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(top2Layout);
        executeBindingsOn(top1Layout);
        executeBindingsOn(top3Layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top3Layout
        flag 1 (0x2L): top1Layout
        flag 2 (0x4L): top2Layout
        flag 3 (0x8L): null
    flag mapping end*/
}
