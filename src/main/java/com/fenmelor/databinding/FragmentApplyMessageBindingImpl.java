/*
 * Concrete binding for the layout of FragmentApplyMessageBinding, with no variables to evaluate.
 * mapBindings fills a three-slot array from the root and sViewsWithIds. The private constructor
 * hands slots 1 and 2 to the parent and keeps slot 0 as its own rootLayout. A long dirty flag
 * guarded by synchronized(this) records whether a rebind is pending.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentApplyMessageBindingImpl extends FragmentApplyMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 takes the refresh layout id and slot 2 the view with id R.id.rv, which the
        // constructor casts to RecyclerView.
        sViewsWithIds.put(2131364339, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentApplyMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // No variables exist in this layout; any variableId is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag before requestRebind, so a hasPendingBindings call in between already
            // reports pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private FragmentApplyMessageBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (SmartRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag, so the root carries this binding instead of the
        // layout tag mapBindings used.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
