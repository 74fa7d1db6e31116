/*
 * Locates the views of this layout and records whether a rebind is pending. A static table maps
 * view ids to slots, the library fills a 12-slot array from the root by that table, and the
 * private constructor casts each slot into the parent's parameter order. Slot 0 becomes the
 * ConstraintLayout root. A dirty-flag long is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, always under the object's lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityFriendMessageBindingImpl extends ActivityFriendMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slot indices 1 to 11, with slot 0 reserved for the root; for example,
        // R.id.ivAssistant maps to slot 10 and R.id.tvJustSeeReply to slot 11.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362028, 2);
        sViewsWithIds.put(2131363281, 3);
        sViewsWithIds.put(2131365697, 4);
        sViewsWithIds.put(2131363537, 5);
        sViewsWithIds.put(2131364990, 6);
        sViewsWithIds.put(2131364968, 7);
        sViewsWithIds.put(2131364339, 8);
        sViewsWithIds.put(2131364329, 9);
        sViewsWithIds.put(R.id.ivAssistant, 10);
        sViewsWithIds.put(R.id.tvJustSeeReply, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityFriendMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 mapped ids; a new id in the table needs this count
        // raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFriendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in parameter order, not slot order. For example, firstView is slot 2,
        // recyclerView is slot 9 and refreshLayout is slot 8, so changing either order mismatches
        // the views or fails a cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root; its mapping tag is cleared, and then setRootTag stores this binding
        // on the root view for later lookups.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1; either value is nonzero, so a
                // rebind stays pending until executeBindings clears it.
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
        synchronized(this) {
            // Nothing is bound from variables or fields, so clearing the flag is all a rebind
            // does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
