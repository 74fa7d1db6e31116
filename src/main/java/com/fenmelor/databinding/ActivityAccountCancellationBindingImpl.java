/*
 * Concrete binding for the account cancellation layout. A static table maps three view ids to
 * slots, and mapBindings fills a four-entry view array with slot 0 for the root. The constructor
 * casts each slot into the parent's fields. The layout declares no variables, so executeBindings
 * only clears the dirty flags and setVariable ignores its value.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityAccountCancellationBindingImpl extends ActivityAccountCancellationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example, R.id.editText
        // maps to 2, and bindings[2] is passed as the EditText argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityAccountCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at index 0 plus the three mapped slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 0x1 and requests a rebind, which replaces the initial -1
        // before construction finishes.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
