/*
 * Binds room_item_owner_menu, which declares no data variables, so its only state is one
 * dirty-flag word. The public constructor has mapBindings fill a six-slot array holding the root
 * plus five id'd views. The private constructor casts the slots into the parent's fields, keeps
 * the root ConstraintLayout privately in mboundView0, and calls invalidateAll to schedule a first
 * rebind, whose executeBindings just zeroes the flag.
 */
package com.fenmelor.room.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class RoomItemOwnerMenuBindingImpl extends RoomItemOwnerMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout ids, so bgIv is 1 and psdTv is 5; slot 0 is the root,
        // which gives the count of 6.
        sViewsWithIds.put(R.id.bgIv, 1);
        sViewsWithIds.put(R.id.iconIv, 2);
        sViewsWithIds.put(R.id.tipIv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.psdTv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomItemOwnerMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoomItemOwnerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: psdTv, the third parameter, comes
        // from slot 5, and tipIv comes from slot 3. Swapping them would throw ClassCastException,
        // since slot 5 holds a TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is due; the field starts at all ones.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
