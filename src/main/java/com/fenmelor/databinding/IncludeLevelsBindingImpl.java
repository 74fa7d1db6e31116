/*
 * Fills IncludeLevelsBinding's eight view fields from a LinearLayoutCompat-rooted layout that
 * carries no data variables. mapBindings collects the root and eight id-tagged views into a
 * nine-slot array. The private constructor reorders those slots into the base constructor's
 * parameters, clears the root tag and starts with a full invalidate. The dirty flag bitField0,
 * guarded by this, is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which has no view updates to make.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeLevelsBindingImpl extends IncludeLevelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of this table, which differs from the base field order;
        // the constructor's casts translate between the two.
        sViewsWithIds.put(2131365834, 1);
        sViewsWithIds.put(2131364013, 2);
        sViewsWithIds.put(2131363650, 3);
        sViewsWithIds.put(2131364372, 4);
        sViewsWithIds.put(2131362163, 5);
        sViewsWithIds.put(2131362501, 6);
        sViewsWithIds.put(2131362507, 7);
        sViewsWithIds.put(2131365912, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public IncludeLevelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and one for each id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeLevelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 5
        // becomes charmImage and slot 1 (vipImage) is passed seventh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.fenmelor.widget.LevelView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag so that setRootTag can register this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The local field count is 0, so no observed change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // ItemApplyTieLineBindingImpl reaches this method through executeBindingsOn during its
            // own pass; here it only resets the flag.
            bitField0 = 0;
        }
    }
    // dirty flag
    private  long bitField0 = 0xffffffffffffffffL;
}
