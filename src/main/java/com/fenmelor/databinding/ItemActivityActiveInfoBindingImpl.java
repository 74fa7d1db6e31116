/*
 * Connects a ConstraintLayout-rooted item layout with fifteen id-tagged views to the typed fields
 * of ItemActivityActiveInfoBinding; there are no data variables or observed fields. Construction
 * runs mapBindings into a 16-slot array and passes the slots in the base constructor's parameter
 * order. It then clears the root's layout tag, registers the binding on the root and calls
 * invalidateAll. After that, the only state is bitField0, read and written under
 * synchronized(this). executeBindings clears it and changes no view.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemActivityActiveInfoBindingImpl extends ItemActivityActiveInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot, with slot 0 left for the root. The slot order here does not
        // match the base constructor's order.
        sViewsWithIds.put(2131362929, 1);
        sViewsWithIds.put(2131364974, 2);
        sViewsWithIds.put(2131364979, 3);
        sViewsWithIds.put(2131364980, 4);
        sViewsWithIds.put(2131364981, 5);
        sViewsWithIds.put(2131362732, 6);
        sViewsWithIds.put(2131364971, 7);
        sViewsWithIds.put(2131364972, 8);
        sViewsWithIds.put(2131365861, 9);
        sViewsWithIds.put(2131363526, 10);
        sViewsWithIds.put(2131364977, 11);
        sViewsWithIds.put(2131363525, 12);
        sViewsWithIds.put(2131364976, 13);
        sViewsWithIds.put(2131365863, 14);
        sViewsWithIds.put(2131363527, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemActivityActiveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemActivityActiveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's first view comes from slot 6 and its second from slot 1. The
        // three LinearLayouts come from slots 12, 10 and 15, and the last two arguments are the
        // plain Views in slots 9 and 14.
        super(bindingComponent, root, 0
            , (com.lee.module_base.view.NiceImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, so setRootTag can register this binding on
        // the root.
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
            // The all-ones starting value also counts as pending.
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
            // Resets the flag; nothing here depends on which bit was set.
            bitField0 = 0;
        }
    }
    // dirty flag
    private  long bitField0 = 0xffffffffffffffffL;
}
