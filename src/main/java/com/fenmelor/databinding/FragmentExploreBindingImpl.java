/*
 * Concrete binding for the layout of FragmentExploreBinding. mapBindings fills a four-slot array
 * with the root at slot 0 and the three ids from sViewsWithIds at slots 1 to 3. The private
 * constructor casts those slots to EmptyView, SmartRefreshLayout and RecyclerView and keeps the
 * root RelativeLayout in this class. A long dirty flag guarded by synchronized(this) is the only
 * binding state.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentExploreBindingImpl extends FragmentExploreBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 becomes the EmptyView, slot 2 the SmartRefreshLayout and slot 3 the RecyclerView
        // in the constructor.
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131364339, 2);
        sViewsWithIds.put(2131364329, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 marks every bit dirty, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so nothing is observed, and false requests
        // no rebind.
        return false;
    }
    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyView) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared and replaced through setRootTag before invalidateAll, so the
        // first rebind sees a fully linked binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
