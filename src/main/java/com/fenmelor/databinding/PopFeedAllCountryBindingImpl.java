package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

/**
 * Binding for a layout without variables. It only resolves five child views plus the root.
 */
public class PopFeedAllCountryBindingImpl extends PopFeedAllCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Child ids fill slots 1 to 5. Slot 0 is the root and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365837, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(2131364606, 4);
        sViewsWithIds.put(2131364329, 5);
    }

    /**
     * -1 reports pending bindings until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PopFeedAllCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot (5) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopFeedAllCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root (slot 0) goes in as the fourth view argument. Argument order follows the base
        // constructor, not slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[1]
        );
        // Only the root's tag is cleared. The children were matched by id, not by tag.
        this.frameLayout.setTag(null);
        setRootTag(root);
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
        // Nothing is stored, and every id is reported as set.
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
            // No expressions to apply, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }

}
