/*
 * Links one inflated layout to five child views and only records whether a rebind is pending,
 * since no variables or observable fields are bound. The public constructor has mapBindings fill a
 * slot array using sViewsWithIds. The private constructor casts the slots into the parent's
 * fields, registers the root and calls invalidateAll. invalidateAll sets dirtyFlags,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRedPacketRecordBindingImpl extends ItemRedPacketRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361976, 1);
        sViewsWithIds.put(2131363987, 2);
        sViewsWithIds.put(2131364798, 3);
        sViewsWithIds.put(2131361933, 4);
        sViewsWithIds.put(2131364313, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemRedPacketRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: slot 0, which is read as rootLayout, plus slots 1 through 5 keyed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here, so clearing the flag is the whole bind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ItemRedPacketRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 4 comes first and
        // slot 1 second; a cast that does not match the view at its slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.lee.module_base.widget.NativeTextView) bindings[4]
                , (com.lee.module_base.view.NiceImageView) bindings[1]
                , (com.lee.module_base.widget.NativeTextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.lee.module_base.widget.NativeTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
