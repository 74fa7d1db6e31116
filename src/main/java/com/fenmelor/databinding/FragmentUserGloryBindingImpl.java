/*
 * Binds a layout whose root view is a RecyclerView and which declares no variables or expressions,
 * so rebinding only clears a dirty flag. The constructor maps the root, records this binding on it
 * and marks everything dirty, and executeBindings later resets the flag.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUserGloryBindingImpl extends FragmentUserGloryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set and is replaced by 1 in the constructor's invalidateAll. Nonzero
     * means a rebind is pending, and every read or write holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserGloryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id table gives a one-slot array whose slot 0 is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentUserGloryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.gloryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied to views, and clearing the flag lets hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
