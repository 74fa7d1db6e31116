/*
 * Connects a LinearLayout-rooted layout with eighteen identified child views to the typed fields
 * of HeaderGameListBattleBinding; it has no data variables to bind. The constructor has
 * mapBindings walk the inflated tree into a 19-slot array and hands the slots to the base class.
 * It then clears the root's layout tag and starts with a full invalidate. bitField0 is the only
 * state and is always read or written under synchronized(this): invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderGameListBattleBindingImpl extends HeaderGameListBattleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for
        // the root. The slots form three blocks of six (1-6, 7-12, 13-18), and each block holds
        // the same sequence of view types.
        sViewsWithIds.put(2131361995, 1);
        sViewsWithIds.put(2131362772, 2);
        sViewsWithIds.put(2131364816, 3);
        sViewsWithIds.put(2131364209, 4);
        sViewsWithIds.put(2131363657, 5);
        sViewsWithIds.put(2131364202, 6);
        sViewsWithIds.put(2131361996, 7);
        sViewsWithIds.put(2131362773, 8);
        sViewsWithIds.put(2131364817, 9);
        sViewsWithIds.put(2131364210, 10);
        sViewsWithIds.put(2131363658, 11);
        sViewsWithIds.put(2131364203, 12);
        sViewsWithIds.put(2131361997, 13);
        sViewsWithIds.put(2131362774, 14);
        sViewsWithIds.put(2131364818, 15);
        sViewsWithIds.put(2131364211, 16);
        sViewsWithIds.put(2131363659, 17);
        sViewsWithIds.put(2131364204, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HeaderGameListBattleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HeaderGameListBattleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by type and take one slot from each block of six. For example,
        // slots 1, 7 and 13 give the three FrameLayouts, and slots 2, 8 and 14 give the three
        // image views. If the layout changes a view's type, the matching cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (com.lee.module_base.view.NiceImageView) bindings[2]
            , (com.lee.module_base.view.NiceImageView) bindings[8]
            , (com.lee.module_base.view.NiceImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind, and requestRebind below schedules executeBindings.
                bitField0 = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (bitField0 != 0) {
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
        // The local field count passed to super is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag and changes
            // no view.
            bitField0 = 0;
        }
    }
    // dirty flag
    private  long bitField0 = 0xffffffffffffffffL;
}
