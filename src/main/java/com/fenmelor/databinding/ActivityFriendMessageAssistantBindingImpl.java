/*
 * Finds the layout's views and records whether a rebind is pending. A static table maps view ids
 * to array slots, and the public constructor has the library fill a 19-slot array from the root by
 * that table. The private constructor then hands the slots to the parent constructor in its
 * parameter order and keeps slot 0 as the ConstraintLayout root. The only mutable state is one
 * long of dirty flags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's own lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityFriendMessageAssistantBindingImpl extends ActivityFriendMessageAssistantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Slot 0 is reserved for
        // the root, so indices run 1 to 18; for example, R.id.toolbar lands in slot 1 and
        // R.id.sw_reply in slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131365531, 2);
        sViewsWithIds.put(2131365536, 3);
        sViewsWithIds.put(2131364711, 4);
        sViewsWithIds.put(2131363678, 5);
        sViewsWithIds.put(2131365668, 6);
        sViewsWithIds.put(2131364712, 7);
        sViewsWithIds.put(2131363683, 8);
        sViewsWithIds.put(2131365491, 9);
        sViewsWithIds.put(2131364710, 10);
        sViewsWithIds.put(2131363682, 11);
        sViewsWithIds.put(2131365006, 12);
        sViewsWithIds.put(2131364709, 13);
        sViewsWithIds.put(2131363674, 14);
        sViewsWithIds.put(R.id.sw_gift, 15);
        sViewsWithIds.put(R.id.sw_like, 16);
        sViewsWithIds.put(R.id.sw_mentioned, 17);
        sViewsWithIds.put(R.id.sw_reply, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFriendMessageAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: one slot for the root plus the 18 mapped ids. Adding an id to the
        // table needs this count raised to match, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFriendMessageAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, the first
        // View argument, firstView, comes from slot 14 and firstSwitch from slot 13, so reordering
        // either list swaps views or fails a cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[18]
            );
        // Slot 0 holds the root itself. Its tag is cleared so the marker read during mapping does
        // not stay on the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first executeBindings runs once that
        // request is served.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value (-1) with the single bit 0x1. Both
                // values are nonzero, so hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock used for writing it, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is the whole rebind, since no variable or field feeds any
            // view; after this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
