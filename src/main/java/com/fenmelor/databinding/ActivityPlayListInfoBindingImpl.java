/*
 * Builds the play list info binding from an inflated tree: mapBindings fills an eight-slot array
 * with the root and seven views found by id, and the private constructor casts each slot into the
 * base class fields. The constructor then marks the binding dirty and requests a rebind;
 * executeBindings only resets the flag, and hasPendingBindings reports whether that reset has
 * happened. Every read and write of mDirtyFlags is done under the instance lock.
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
 * Binding for layout activity_play_list_info. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityPlayListInfoBindingImpl extends ActivityPlayListInfoBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.firstLinearLayout, 1);
        sViewsWithIds.put(R.id.firstTextView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.secondLinearLayout, 5);
        sViewsWithIds.put(R.id.secondTextView, 6);
        sViewsWithIds.put(R.id.toolBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityPlayListInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: slot 0 for the root plus slots 1 through 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPlayListInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout's view types; a view of another type under one of these
        // ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings needed the root's tag only to place it in slot 0; clearing it leaves the
        // view's tag unset.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on that view finds it.
        setRootTag(root);
        // Called last so every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used because there are no variables, so any invalidation sets exactly
            // 1.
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
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
