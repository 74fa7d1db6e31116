/*
 * Links one inflated layout to three child views and only records whether a rebind is pending,
 * since no variables or observable fields are bound. The public constructor has mapBindings fill a
 * four-slot array with sViewsWithIds. The private constructor casts the slots into the parent's
 * fields, clears the tag on rootLayout, registers the root and calls invalidateAll. invalidateAll
 * sets dirtyFlags, and executeBindings clears it.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRoomModelBindingImpl extends ItemRoomModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362889, 1);
        sViewsWithIds.put(2131364916, 2);
        sViewsWithIds.put(2131362864, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ItemRoomModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0, read as the ConstraintLayout rootLayout, plus slots 1 to 3 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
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

    private ItemRoomModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 fills imageView, slot 1 fills niceImageView and slot 2 fills textView; the order
        // follows the parent's parameters, not the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.lee.module_base.view.NiceImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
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
