/*
 * Concrete binding for item_red_packet_detail: it locates six views by id, passes them to the
 * parent and keeps the ConstraintLayout root. The layout has no includes, variables or observed
 * fields, so one whole-layout flag is its only state. invalidateAll sets that flag and schedules a
 * pass, and executeBindings only clears it again.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRedPacketDetailBindingImpl extends ItemRedPacketDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The six ids fill slots 1 to 6; with the root in slot 0 that gives the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(com.fenmelor.room.R.id.avatarImage, 1);
        sViewsWithIds.put(com.fenmelor.room.R.id.titleText, 2);
        sViewsWithIds.put(com.fenmelor.room.R.id.amountText, 3);
        sViewsWithIds.put(com.fenmelor.room.R.id.senderText, 4);
        sViewsWithIds.put(com.fenmelor.room.R.id.statusText, 5);
        sViewsWithIds.put(com.fenmelor.room.R.id.timeText, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRedPacketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (com.lee.module_base.widget.NativeTextView) bindings[5]
            , (com.lee.module_base.view.NiceImageView) bindings[1]
            , (com.lee.module_base.widget.NativeTextView) bindings[3]
            , (com.lee.module_base.widget.NativeTextView) bindings[2]
            , (com.lee.module_base.widget.NativeTextView) bindings[6]
            , (com.lee.module_base.widget.NativeTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The sole flag stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, pending work is just a nonzero flag.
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
        // With no local fields registered, no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since executeBindings sets no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
