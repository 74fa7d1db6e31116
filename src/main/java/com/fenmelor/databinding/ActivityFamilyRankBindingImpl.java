/*
 * Concrete binding for the paged layout. Its constructor maps the inflated tree into a ten-slot
 * array, using a static table of view ids to slot numbers, and passes the typed views positionally
 * to the parent. No variables are bound, so binding reduces to one dirty bit: set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityFamilyRankBindingImpl extends ActivityFamilyRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table. Slot 0 is reserved for the root, and nine views fill slots 1 to 9,
        // which is why mapBindings below is given size 10. Entries use both raw constants and R.id
        // names, and mapBindings treats both kinds the same.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364819, 1);
        sViewsWithIds.put(2131362944, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131364859, 4);
        sViewsWithIds.put(2131364860, 5);
        sViewsWithIds.put(2131364734, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(2131365867, 8);
        sViewsWithIds.put(2131365119, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFamilyRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten slots from the tree. sIncludes is null because no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order. Slot 3, registered for R.id.tv_title,
        // becomes rankTitle1. Slot 9 becomes rankTitle. Slot 7, registered for R.id.view_pager,
        // becomes pager. A mismatched view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lee.module_base.view.RtlViewPager) bindings[7]
            );
        // The root ConstraintLayout from slot 0 has its tag cleared. setRootTag then links the
        // root back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty bit is shared between invalidation and the binding pass, so each access in
        // these methods synchronizes on the instance.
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
        // Returns true for any id without storing anything, because no variable fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so field changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, executing bindings only clears the dirty bit, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
