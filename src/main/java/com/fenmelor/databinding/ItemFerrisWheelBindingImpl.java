/*
 * Builds ItemFerrisWheelBinding from an inflated item_ferris_wheel tree. A static table gives each
 * of nine child view ids a slot number. The public constructor has mapBindings fill a ten-slot
 * array from that table. The private constructor casts each slot to the matching field type and
 * passes the views to the base constructor, with slot 0 becoming rootLayout. No variables are
 * bound, so afterwards only mDirtyFlags changes, under the instance lock: invalidation sets it to
 * 1 and executeBindings sets it back to 0.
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
 * Binding for layout item_ferris_wheel. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ItemFerrisWheelBindingImpl extends ItemFerrisWheelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 9 without gaps; adding a view needs a new slot number here and a
        // larger count in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.firstImage, 1);
        sViewsWithIds.put(R.id.firstText, 2);
        sViewsWithIds.put(R.id.firstView, 3);
        sViewsWithIds.put(R.id.fourthImage, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.secondImage, 6);
        sViewsWithIds.put(R.id.secondText, 7);
        sViewsWithIds.put(R.id.secondView, 8);
        sViewsWithIds.put(R.id.thirdImage, 9);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemFerrisWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus slots 1 to 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemFerrisWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // rootLayout is the sixth argument but reads slot 0, and secondImage is the seventh and
        // reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // The root's marker tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags from -1 to 1 and schedules the first rebind.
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
        // The base was given 0 local fields, so nothing observed can change and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
