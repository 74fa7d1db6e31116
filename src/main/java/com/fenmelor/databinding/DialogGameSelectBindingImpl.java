/*
 * Builds the dialog_game_select binding by having mapBindings walk the inflated tree into a
 * 13-slot array, with slot 0 for the LinearLayout root and slots 1 to 12 for the id views listed
 * in sViewsWithIds. The constructor casts each slot to the type of the matching base class field,
 * clears the root's tag, registers itself on the root and calls invalidateAll. With no variables
 * and no observed fields, executeBindings only resets mDirtyFlags under the object lock.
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
 * Binding for layout dialog_game_select. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogGameSelectBindingImpl extends DialogGameSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view needs an entry here to get a slot. Adding one means raising the count passed to
        // mapBindings and adding a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.confirmText, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.firstInput, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.fourthInput, 6);
        sViewsWithIds.put(R.id.gameList, 7);
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.optionsLayout, 9);
        sViewsWithIds.put(R.id.secondInput, 10);
        sViewsWithIds.put(R.id.thirdInput, 11);
        sViewsWithIds.put(R.id.titleText, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DialogGameSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, 12 mapped ids plus the root slot, so it must exceed the largest
        // slot value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogGameSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which here matches slot
        // order 1 through 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind: mDirtyFlags goes from -1 to 1 here, then to 0 in
        // executeBindings.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings hold when
            // writing it.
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
        // Returns false because there are no observed fields whose changes could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
