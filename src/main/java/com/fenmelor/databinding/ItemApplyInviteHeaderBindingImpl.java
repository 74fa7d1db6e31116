/*
 * Connects the apply-invite header layout, a ConstraintLayout root with three id-tagged views, to
 * ItemApplyInviteHeaderBinding. mapBindings fills a four-slot array, the constructor passes slots
 * 1 to 3 to the base class in order, and then it clears the root tag and invalidates. There are no
 * variables or observed fields. The synchronized dirty flag bitField0 is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemApplyInviteHeaderBindingImpl extends ItemApplyInviteHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The first and third ids here are the same ones that ItemApplyTieLineBindingImpl maps to
        // its userHead and nickNameText slots.
        sViewsWithIds.put(2131361973, 1);
        sViewsWithIds.put(2131362824, 2);
        sViewsWithIds.put(2131363982, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemApplyInviteHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemApplyInviteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order agree, so slot n is the nth view argument.
        super(bindingComponent, root, 0
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag so setRootTag can register this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind, and requestRebind schedules executeBindings for it.
                bitField0 = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bitField0 != 0) {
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
        // Always false: the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view changes during a rebind.
            bitField0 = 0;
        }
    }
    // dirty flag
    private  long bitField0 = 0xffffffffffffffffL;
}
