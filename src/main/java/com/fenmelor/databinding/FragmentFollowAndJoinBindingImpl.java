/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding a SmartRefreshLayout and
 * a RecyclerView, with no variables or observed fields. mapBindings fills a three-slot view array
 * that the private constructor hands to the superclass, and dirtyFlags alone tracks whether a
 * rebind is pending.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFollowAndJoinBindingImpl extends FragmentFollowAndJoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    // layout view ids mapped to their binding indexes
    static {
        includedLayouts = null;
        // Keys are view ids and values pick the slot in the bindings array, with slot 0 kept for
        // the root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131364656, 1);
        viewIndexMap.put(2131364501, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, so a pending rebind is reported even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public FragmentFollowAndJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
    }
    private FragmentFollowAndJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields; slot 2 goes to the superclass as the
        // RecyclerView and slot 1 as the SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only clears dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
