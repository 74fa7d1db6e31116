/*
 * Finds the eleven views of activity_create_family that have ids, passes them to the base class
 * and keeps the root LinearLayout. With no variables and no observed fields, the dirty word only
 * records that a bind is pending: invalidateAll sets it and executeBindings clears it without
 * touching any view.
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
 * Binding for layout activity_create_family. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityCreateFamilyBindingImpl extends ActivityCreateFamilyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 12-entry bindings array that the constructor receives.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.actionText, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.clickLayout, 3);
        sViewsWithIds.put(R.id.coinText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.hintText, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.topLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityCreateFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCreateFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout, or construction throws
        // ClassCastException; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.fenmelor.room.view.CoinTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this bit is ever set, and it only makes hasPendingBindings report true until
            // the next executeBindings.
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
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; the views keep whatever the layout and the
            // screen code gave them.
            mDirtyFlags = 0;
        }
    }
}
