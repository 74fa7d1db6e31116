/*
 * Builds the feed header binding from an inflated tree whose root is a FrameLayout. A four-entry
 * id table assigns slots 1 to 4, mapBindings fills a five-slot array, and the constructor casts
 * the slots to the superclass's view types. It then records this binding on the root and marks the
 * binding dirty, and with no variables, executeBindings only clears the dirty flag.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class HeadViewFeedAllBindingImpl extends HeadViewFeedAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes relativeContainer, and slots 2, 3 and 4 become compatContainer, list and
        // linearContainer.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131362641, 2);
        sViewsWithIds.put(2131361895, 3);
        sViewsWithIds.put(2131362395, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HeadViewFeedAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root in slot 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HeadViewFeedAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
        // The root must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // The superclass was given 0 local fields, so no observed field can change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
