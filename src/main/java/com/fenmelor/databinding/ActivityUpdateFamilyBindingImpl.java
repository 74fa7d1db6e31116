/*
 * Turns an inflated update-family view tree into the typed fields of its abstract parent. A static
 * id-to-slot table tells mapBindings where each id-bearing view goes. The private constructor
 * casts the resulting array entries into the parent's constructor, then tags the root and
 * invalidates. There are no variables or observed fields, so a rebind only resets the dirty flag.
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
 * Binding for layout activity_update_family. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityUpdateFamilyBindingImpl extends ActivityUpdateFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds fourteen id entries, one for each slot from 1 to 14; an id missing from the
        // inflated tree leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.headImage, 1);
        sViewsWithIds.put(R.id.layoutBottom, 2);
        sViewsWithIds.put(R.id.layoutMembers, 3);
        sViewsWithIds.put(R.id.layoutMiddle, 4);
        sViewsWithIds.put(R.id.layoutTop, 5);
        sViewsWithIds.put(R.id.textAction, 6);
        sViewsWithIds.put(R.id.textLabelFour, 7);
        sViewsWithIds.put(R.id.textLabelThree, 8);
        sViewsWithIds.put(R.id.textLabelTwo, 9);
        sViewsWithIds.put(R.id.textValueFour, 10);
        sViewsWithIds.put(R.id.textValueOne, 11);
        sViewsWithIds.put(R.id.textValueThree, 12);
        sViewsWithIds.put(R.id.textValueTwo, 13);
        sViewsWithIds.put(R.id.toolBar, 14);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityUpdateFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root plus the fourteen ids above; the array must be at
        // least as large as the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order; layoutRoot,
        // fifth in that order, reads slot 0, which is the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[14]
            );
        // Reads the field the parent constructor has just set; this clears the root's inflation
        // tag before setRootTag links this binding to the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 before requestRebind so that hasPendingBindings already reports true while
            // the rebind waits.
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
        // No observables are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
