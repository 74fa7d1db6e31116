/*
 * Concrete binding for ActivityActiveInfoBinding, whose layout contains an included layout bound
 * separately as includedInfo. Static tables describe the include at index 1 and 19 plain view ids,
 * and mapBindings fills a 22-entry array from them. The constructor casts each entry for the
 * parent and registers the nested binding. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are forwarded to includedInfo after this binding's own work, and a change
 * reported through slot 0 sets flag 0x1.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityActiveInfoBindingImpl extends ActivityActiveInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Describes the include inside the view at slot 1, the CollapsingToolbarLayout held as
        // mboundView1. Its binding is stored at slot 2, created from the given layout constant and
        // named item_activity_active_info.
        sIncludes.setIncludes(1, 
            new String[] {"item_activity_active_info"},
            new int[] {2},
            new int[] {2131558897});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.constraintLayoutOne, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(2131363522, 7);
        sViewsWithIds.put(com.qiyukf.unicorn.R.id.iv_empty, 8);
        sViewsWithIds.put(2131364973, 9);
        sViewsWithIds.put(2131363527, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(2131364970, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(2131362928, 16);
        sViewsWithIds.put(2131364978, 17);
        sViewsWithIds.put(2131363429, 18);
        sViewsWithIds.put(R.id.actionIcon, 19);
        sViewsWithIds.put(R.id.actionLayout, 20);
        sViewsWithIds.put(R.id.actionText, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityActiveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 for the root, 1 for the collapsing layout that hosts the include, 2 for the
        // included binding, and 3 to 21 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityActiveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.fenmelor.databinding.ItemActivityActiveInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.fenmelor.widget.OnlineView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (com.lee.module_base.view.RtlViewPager) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // setContainedBinding links includedInfo to this binding, so the nested binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.includedInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation, distinct from flag 0, which only records
                // a change in includedInfo. includedInfo is invalidated too, so both refresh on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding has no flags set, so
        // callers see pending bindings until both are clean.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding observing the same lifecycle as this one.
        includedInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.fenmelor.databinding.ItemActivityActiveInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.fenmelor.databinding.ItemActivityActiveInfoBinding Info, int fieldId) {
        // fieldId 0 is data binding's catch-all change id and sets flag 0x1. Any other fieldId
        // returns false, so no rebind is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared first, then includedInfo executes its own bindings, so
        // the nested layout is refreshed every time this one is.
        executeBindingsOn(includedInfo);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Info
        flag 1 (0x2L): null
        flag mapping end*/
}
