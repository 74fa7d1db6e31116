/*
 * Binds the reward layout, rooted in a FrameLayout, with no variables or observed fields. The
 * public constructor maps the inflated tree into a five-slot array, passes the title and three
 * item views to the superclass, and then marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one flag word, which they set, test and clear. No
 * view updates happen between these steps because nothing is bound.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FragmentNobleRewardBindingImpl extends FragmentNobleRewardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 4 follow the root's slot 0, which is why mapBindings below asks for five
        // slots.
        sViewsWithIds.put(2131364815, 1);
        sViewsWithIds.put(com.fenmelor.room.R.id.item1, 2);
        sViewsWithIds.put(com.fenmelor.room.R.id.item2, 3);
        sViewsWithIds.put(com.fenmelor.room.R.id.item3, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentNobleRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNobleRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenmelor.widget.NobleRewardItemView) bindings[2]
            , (com.fenmelor.widget.NobleRewardItemView) bindings[3]
            , (com.fenmelor.widget.NobleRewardItemView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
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
