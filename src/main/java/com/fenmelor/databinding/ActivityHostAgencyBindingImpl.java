/*
 * Builds the binding for the activity_host_agency layout. The public constructor has mapBindings
 * walk the inflated tree and fill a 19-slot array using the id-to-slot table. The private
 * constructor casts each slot to its view type and passes slots 1 to 18 to the base class in slot
 * order, while the root LinearLayout in slot 0 keeps its own field. Dirty state lives in
 * mDirtyFlags under the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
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
 * Binding for layout activity_host_agency. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityHostAgencyBindingImpl extends ActivityHostAgencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        // Slots run 1 to 18 in alphabetical order of the id names, and each slot must match the
        // cast position of the same view in the private constructor.
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.eighthTextView, 3);
        sViewsWithIds.put(R.id.fifthTextView, 4);
        sViewsWithIds.put(R.id.firstTextView, 5);
        sViewsWithIds.put(R.id.fourthTextView, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.roundedImageView, 9);
        sViewsWithIds.put(R.id.secondEditText, 10);
        sViewsWithIds.put(R.id.secondImageView, 11);
        sViewsWithIds.put(R.id.secondRoundedImageView, 12);
        sViewsWithIds.put(R.id.secondTextView, 13);
        sViewsWithIds.put(R.id.seventhTextView, 14);
        sViewsWithIds.put(R.id.sixthTextView, 15);
        sViewsWithIds.put(R.id.thirdRoundedImageView, 16);
        sViewsWithIds.put(R.id.thirdTextView, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityHostAgencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must stay one more than the largest slot in the table: 18 id'd views plus
        // the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityHostAgencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast throws
        // ClassCastException if the view at that slot has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it schedules sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is a single flag bit because no variables are declared.
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // mDirtyFlags starts at -1, so this is true even before the constructor's
                // invalidateAll runs.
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
        // With no tracked fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
