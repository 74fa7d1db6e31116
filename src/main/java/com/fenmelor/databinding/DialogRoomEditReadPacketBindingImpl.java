/*
 * Builds the concrete binding for dialog_room_edit_read_packet. mapBindings walks the inflated
 * tree once and puts each view into the array slot that sViewsWithIds gives its id, and the
 * private constructor casts those slots to the field types the base class declares. With no
 * variables or observed fields, the only mutable state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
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
 * Binding for layout dialog_room_edit_read_packet. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogRoomEditReadPacketBindingImpl extends DialogRoomEditReadPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts are mapped, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.amountInput, 1);
        sViewsWithIds.put(R.id.amountLabel, 2);
        sViewsWithIds.put(R.id.clearIcon, 3);
        sViewsWithIds.put(R.id.contentInput, 4);
        sViewsWithIds.put(R.id.countText, 5);
        sViewsWithIds.put(R.id.emojiIcon, 6);
        sViewsWithIds.put(R.id.hintLabel, 7);
        sViewsWithIds.put(R.id.hintText, 8);
        sViewsWithIds.put(R.id.imageIcon, 9);
        sViewsWithIds.put(R.id.leftLayout, 10);
        sViewsWithIds.put(R.id.moreIcon, 11);
        sViewsWithIds.put(R.id.moreText, 12);
        sViewsWithIds.put(R.id.pasteIcon, 13);
        // sendText gets 14, one less than its position among the base constructor's view
        // parameters, because rootLayout sorts just before it yet takes slot 0. Every later id is
        // shifted the same way.
        sViewsWithIds.put(R.id.sendText, 14);
        sViewsWithIds.put(R.id.stickerLayout, 15);
        sViewsWithIds.put(R.id.titleInput, 16);
        sViewsWithIds.put(R.id.titleLabel, 17);
        sViewsWithIds.put(R.id.toolbarLayout, 18);
        sViewsWithIds.put(R.id.videoLayout, 19);
        sViewsWithIds.put(R.id.videoText, 20);
        sViewsWithIds.put(R.id.voiceIcon, 21);
        sViewsWithIds.put(R.id.voiceLayout, 22);
        sViewsWithIds.put(R.id.voiceText, 23);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogRoomEditReadPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root plus the 23 id slots above. A new id in
        // sViewsWithIds needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Casts must follow the base constructor's order, with bindings[0] in the rootLayout position.
     * A view whose XML class differs, such as a TextView under amountInput, fails its EditText
     * cast with ClassCastException here.
     */
    private DialogRoomEditReadPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the layout tag by which mapBindings recognised the root; setRootTag then stores
        // this binding on the root for DataBindingUtil.getBinding to find.
        this.rootLayout.setTag(null);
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
            // Any non-zero value counts, so both the initial -1 and the 0x1 from invalidateAll
            // report a pending pass.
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
        // With no registered observables, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
