/*
 * Binds the family ranking layout and also drives an included ItemFamilyRankBinding. The public
 * constructor maps the tree into four slots, with the include's binding in slot 1, links that
 * binding as contained, and marks everything dirty. Two flag bits are shared: 0x1 is set when the
 * included binding reports a change, and 0x2 is set by invalidateAll. Lifecycle owner,
 * invalidation, the pending check and execution are each forwarded to the included binding so it
 * stays in step with this one.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FragmentRankFamilyBindingImpl extends FragmentRankFamilyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 0, the root, and its binding takes slot 1, so the ids
        // mapped below start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_family_rank"},
            new int[] {1},
            new int[] {com.fenmelor.room.R.layout.item_family_rank});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364329, 2);
        sViewsWithIds.put(com.fenmelor.room.R.id.line, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRankFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRankFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, local id 0, for the
        // included binding.
        super(bindingComponent, root, 1
            , (ItemFamilyRankBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.familyRankItem);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        familyRankItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can be dirty while this one is clean, so both are checked.
        if (familyRankItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        familyRankItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelf((ItemFamilyRankBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelf(ItemFamilyRankBinding LayoutSelf, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed, so the 0x1 bit is set and true
            // is returned. Other field ids leave the flags untouched and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the included binding applies its own
        // pending changes in the same pass.
        executeBindingsOn(familyRankItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutSelf
        flag 1 (0x2L): null
    flag mapping end*/
}
