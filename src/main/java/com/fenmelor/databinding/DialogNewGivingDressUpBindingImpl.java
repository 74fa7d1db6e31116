/*
 * Builds the binding for dialog_new_giving_dress_up by mapping thirteen views, the LinearLayout
 * root plus twelve ids, into one array. Slots 1 to 12 are passed to the base constructor in table
 * order, and slot 0 is kept here as the root. With no variables or observed fields, the only state
 * is a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
 * Binding for layout dialog_new_giving_dress_up. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogNewGivingDressUpBindingImpl extends DialogNewGivingDressUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.cancelText, 2);
        // For example, the contentLayout id maps to slot 3, which the constructor casts to
        // FrameLayout for the base's contentLayout field.
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.fifthText, 4);
        sViewsWithIds.put(R.id.firstImage, 5);
        sViewsWithIds.put(R.id.firstText, 6);
        sViewsWithIds.put(R.id.fourthText, 7);
        sViewsWithIds.put(R.id.secondImage, 8);
        sViewsWithIds.put(R.id.secondText, 9);
        sViewsWithIds.put(R.id.thirdText, 10);
        sViewsWithIds.put(R.id.thumbnail, 11);
        sViewsWithIds.put(R.id.userName, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogNewGivingDressUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is slot 0 for the root plus the twelve slots in the table. The size has to
        // grow with any slot that is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogNewGivingDressUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above. A view in the layout of a different type than
        // its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.lee.module_base.widget.UserHeadImage) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.fenmelor.widget.UserNameView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then attaches this binding
        // to the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits -1L start value with bit 1. Either way the flag is non-zero,
            // so a rebind counts as pending until executeBindings zeroes it.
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
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
