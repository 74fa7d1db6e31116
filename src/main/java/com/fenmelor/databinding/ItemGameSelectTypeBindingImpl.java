/*
 * Builds the concrete binding for item_game_select_type. The public constructor runs mapBindings
 * once over the inflated tree, placing the root in slot 0 and the six listed views in slots 1 to
 * 6, and the private constructor casts each slot and hands it to the parent. The only state
 * afterwards is a dirty flag under the instance lock: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. No values are pushed into
 * the views, so a rebind leaves the screen as it was.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding for layout item_game_select_type. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ItemGameSelectTypeBindingImpl extends ItemGameSelectTypeBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.firstIcon, 1);
        sViewsWithIds.put(R.id.secondIcon, 2);
        sViewsWithIds.put(R.id.thirdIcon, 3);
        sViewsWithIds.put(R.id.firstLabel, 4);
        sViewsWithIds.put(R.id.secondLabel, 5);
        sViewsWithIds.put(R.id.thirdLabel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemGameSelectTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one root slot plus the six ids mapped above; each slot value in
        // sViewsWithIds must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGameSelectTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag, and setRootTag then stores this binding on the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the starting value -1 into 1, so the first scheduled rebind is the one that clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; requestRebind only schedules executeBindings, it does
        // not run it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with invalidateAll and executeBindings, so the flag read here is
            // current across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no change can arrive and false requests no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here; hasPendingBindings then stays false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
