/*
 * Links one inflated layout to its seven child views plus a privately kept FrameLayout, and only
 * records whether a rebind is pending, since no variables or observable fields are bound. Here
 * slot 0 holds the SmartRefreshLayout stored as smartRefreshLayout, and the field rootLayout takes
 * slot 1. Construction fills eight slots through mapBindings, casts them into fields and clears
 * the tags of those two views. It then registers the root and calls invalidateAll.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class LayoutRecyclerFreshBindingImpl extends LayoutRecyclerFreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no keys here; only slots 2 to 7 are found by id.
        sViewsWithIds.put(2131362438, 2);
        sViewsWithIds.put(2131364330, 3);
        sViewsWithIds.put(2131364329, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tagRecyclerView, 7);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public LayoutRecyclerFreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 and 1 plus the six keyed slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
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

    private LayoutRecyclerFreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to recyclerView1 and slot 3 to recyclerView2, following parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Both unkeyed views have their tags cleared after the casts and before the root is
        // registered with setRootTag.
        this.smartRefreshLayout.setTag(null);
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
