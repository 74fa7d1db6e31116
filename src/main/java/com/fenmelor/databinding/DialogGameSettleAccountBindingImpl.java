/*
 * Builds the dialog_game_settle_account binding from a 13-slot array that mapBindings fills by
 * walking the inflated tree. Slot 0 is the root and slots 1 to 12 come from the ids in
 * sViewsWithIds. The constructor casts these slots into the base constructor's parameters, clears
 * the root's tag, registers the binding on the root and schedules one rebind. Unlike the sibling
 * bindings, it keeps no field for the root view.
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
 * Binding for layout dialog_game_settle_account. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogGameSettleAccountBindingImpl extends DialogGameSettleAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.coinText, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.nameText, 5);
        sViewsWithIds.put(R.id.playerList, 6);
        sViewsWithIds.put(R.id.rankText, 7);
        sViewsWithIds.put(R.id.resultText, 8);
        sViewsWithIds.put(R.id.scoreText, 9);
        sViewsWithIds.put(R.id.timeText, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        // rootLayout takes the last slot even though it sorts between resultText and scoreText,
        // which is why the constructor reads bindings[12] out of sequence.
        sViewsWithIds.put(R.id.rootLayout, 12);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogGameSettleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 ids plus the root slot, and it must stay above the highest slot number in
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogGameSettleAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: bindings[12] goes ninth, to
        // rootLayout, and slots 9 to 11 come after it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // Sets mDirtyFlags from -1 to 1 and requests a rebind, and executeBindings resets the flag
        // to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
