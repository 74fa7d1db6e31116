/*
 * Binds the send form, rooted in a ConstraintLayout, with no variables or observed fields. The
 * public constructor has mapBindings walk the inflated tree into a twelve-slot array using the
 * id-to-slot table. The private constructor then casts each slot to its expected view type and
 * passes the views to the superclass in its parameter order. One dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and zeroed by executeBindings, which has no view
 * updates to apply.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FragmentNormalPlaneSendBindingImpl extends FragmentNormalPlaneSendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven ids take slots 1 through 11, and with the root in slot 0 that makes the twelve
        // slots requested below.
        sViewsWithIds.put(2131365866, 1);
        sViewsWithIds.put(2131362461, 2);
        sViewsWithIds.put(2131365348, 3);
        sViewsWithIds.put(2131365671, 4);
        sViewsWithIds.put(2131365493, 5);
        sViewsWithIds.put(2131365070, 6);
        sViewsWithIds.put(2131365658, 7);
        sViewsWithIds.put(2131363544, 8);
        sViewsWithIds.put(com.fenmelor.room.R.id.tv_cancel, 9);
        sViewsWithIds.put(2131365607, 10);
        sViewsWithIds.put(2131365108, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentNormalPlaneSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNormalPlaneSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lee.module_base.view.ClickTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.lee.module_base.view.ClickTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which the setRootTag call below then replaces with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
