/*
 * Concrete binding for the search layout. It maps the inflated tree into a nine-slot array through
 * a static id table and passes the typed views to the parent constructor in order. No variables or
 * observables are bound, so the only runtime state is a dirty bit that invalidateAll sets,
 * executeBindings clears and hasPendingBindings checks.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityFamilySearchBindingImpl extends ActivityFamilySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 1 to 8, with slot 0 reserved for the root, so mapBindings is sized 9.
        // R.id.line maps to slot 4 and R.id.etSearch to slot 8. The other entries use raw
        // constants.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362944, 1);
        sViewsWithIds.put(2131362477, 2);
        sViewsWithIds.put(2131365596, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(2131364782, 5);
        sViewsWithIds.put(2131364329, 6);
        sViewsWithIds.put(2131365119, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFamilySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine slots in one pass over the tree. sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFamilySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order. Slot 2 becomes keywordInput, slot 4,
        // registered for R.id.line, becomes the plain View divider, and slot 8, registered for
        // R.id.etSearch, becomes etSearch. A wrong type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.lee.module_base.view.ClickTextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            );
        // The root ConstraintLayout in slot 0 has its tag cleared, and setRootTag then associates
        // the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags can be touched from invalidation and binding on different threads, so each
        // access here locks the instance.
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
        // Accepts every variable id and stores nothing, because the binding declares no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bit only, because there are no binding expressions. A later
        // invalidateAll is needed before hasPendingBindings turns true again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
