/*
 * Builds the binding for a layout that inflates to several top-level views instead of one root.
 * With no id table, mapBindings places the six views into their slots from the tags set at
 * inflation. The constructor then casts them, clears those tags and tags the roots with this
 * binding. The dirty flag is pending from construction until executeBindings clears it.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyRadioBottonBindingImpl extends MyRadioBottonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings can place views only by their own tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; roots[0] becomes the binding's root, and the slot array has six
     * entries.
     */
    public MyRadioBottonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private MyRadioBottonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 goes to svgaImageViewSecond, not to the first parameter; the cast order follows
        // the superclass parameter order, not the slot order.
        super(bindingComponent, roots[0], 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // All six views carried a slot tag, so all six tags are cleared.
        this.imageView.setTag(null);
        this.svgaImageViewFirst.setTag(null);
        this.svgaImageViewSecond.setTag(null);
        this.textViewFirst.setTag(null);
        this.view.setTag(null);
        this.textViewSecond.setTag(null);
        // Tags the root views with this binding so it can be found from them.
        setRootTag(roots);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
