/*
 * Provides the concrete binding by mapping an 11-slot array, with the root at index 0 and the ten
 * ids from sViewsWithIds at their indices, then casting the slots into the parent constructor.
 * After keeping the root ConstraintLayout it clears the root's mapping tag, records this binding
 * on the root and marks everything dirty. With no variables or observed fields, the rebind pass
 * only clears the dirty flag.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.base.custom.BaseToolBar;

@SuppressWarnings("unchecked")
public class ActivityMessageAssistantBindingImpl extends ActivityMessageAssistantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the toolbar id maps to 1, so bindings[1] is cast to BaseToolBar, while switch1,
        // switch2 and switch3 come from slots 10, 4 and 7.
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
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMessageAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessageAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot indices appear out of sequence.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[8]
            , (Switch) bindings[10]
            , (Switch) bindings[4]
            , (Switch) bindings[7]
            , (BaseToolBar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Slot 0 holds the root view given to mapBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock before requestRebind, so the pending state is visible
        // when the pass runs.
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
        // Holds no variables, so every id returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag, which turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
