/*
 * Exposes a layout whose root is a SmartRefreshLayout holding one RecyclerView through
 * FragmentHomeCountryBinding. The public constructor has mapBindings fill a two-slot array from
 * the view tree, and the private constructor passes those slots to the base class. invalidateAll
 * then marks the binding dirty. With no variables or observed fields, a rebind only clears
 * mDirtyFlags again.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeCountryBindingImpl extends FragmentHomeCountryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The only id-bearing view takes slot 1, because mapBindings always puts the root in slot
        // 0; the array size of 2 passed below must stay one above the highest slot.
        sViewsWithIds.put(2131364329, 1);
    }

    public FragmentHomeCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the root's tag once the slots are filled; setRootTag then records this binding on
        // the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // rebind.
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
