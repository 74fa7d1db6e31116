/*
 * Concrete binding for the send form. mapBindings collects a ConstraintLayout root and 18 views
 * found by id into a 19-slot array, and the private constructor passes those 18 slots to the
 * superclass in its parameter order. The layout binds no data, so dirtyFlags is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class FragmentHeadPlaneSendBindingImpl extends FragmentHeadPlaneSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    // layout view ids mapped to their binding indexes
    static {
        includedLayouts = null;
        // Slots 1 to 9 and 11 use raw ids, and slots 10 and 12 to 18 use named R.id fields; each
        // of slots 1 to 18 appears exactly once.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131365866, 1);
        viewIndexMap.put(2131362461, 2);
        viewIndexMap.put(2131365348, 3);
        viewIndexMap.put(2131365671, 4);
        viewIndexMap.put(2131365493, 5);
        viewIndexMap.put(2131365070, 6);
        viewIndexMap.put(2131365658, 7);
        viewIndexMap.put(2131363544, 8);
        viewIndexMap.put(2131365607, 9);
        // Slot 10 is the cancel view, which the base class stores as cancelButton.
        viewIndexMap.put(R.id.tv_cancel, 10);
        viewIndexMap.put(2131365108, 11);
        // Slots 12 to 18 reach the superclass in the same order as its last seven parameters,
        // btnClose through tvPrice.
        viewIndexMap.put(R.id.btnClose, 12);
        viewIndexMap.put(R.id.btnSend, 13);
        viewIndexMap.put(R.id.etContent, 14);
        viewIndexMap.put(R.id.tvCountTime, 15);
        viewIndexMap.put(R.id.tvGold, 16);
        viewIndexMap.put(R.id.tvLimit, 17);
        viewIndexMap.put(R.id.tvPrice, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentHeadPlaneSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexMap));
    }
    private FragmentHeadPlaneSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first eleven arguments do not follow slot order: inputEdit is slot 2, sendButton
        // slot 9 and topSpace slot 1. Any new id therefore needs its slot placed in the matching
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lee.module_base.view.ClickTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.lee.module_base.view.ClickTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry; mapBindings places it in slot 0, and its tag is cleared once
        // read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so this stores nothing and returns true whatever id is
            // given.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
