/*
 * Fills an 8-slot array with this layout's views by id and passes the slots to the parent
 * constructor in its parameter order. Slot 0 becomes the RelativeLayout root. A dirty-flag long is
 * the only mutable state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, all under the object's lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityGameRoomBindingImpl extends ActivityGameRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the seven ids map to slots 1 to 7, with R.id.toolbar
        // in slot 2.
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131363409, 3);
        sViewsWithIds.put(2131363349, 4);
        sViewsWithIds.put(2131364625, 5);
        sViewsWithIds.put(2131364337, 6);
        sViewsWithIds.put(2131364456, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityGameRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven mapped ids; a new table entry needs this count raised,
        // or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGameRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent's parameters, not the slots. For example, firstList
        // comes from slot 7 and secondList from slot 5, and firstImage from slot 4 and secondImage
        // from slot 3, so swapping entries silently exchanges views of the same type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[2]
            );
        // Slot 0 is the root; its mapping tag is cleared before setRootTag stores this binding on
        // it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial all-ones value; both are nonzero, so hasPendingBindings
                // returns true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count passed up is 0, so this
        // never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables or fields feed the views, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
