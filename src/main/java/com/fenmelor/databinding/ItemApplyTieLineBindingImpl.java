/*
 * Connects the tie-line apply item, whose layout nests the levels include, and keeps the nested
 * IncludeLevelsBinding in step with this one. mapBindings fills 13 slots: sIncludes places the
 * nested binding in slot 2, and sViewsWithIds places views in slots 3 to 12. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on levelLayout, so the
 * nested binding follows its container through every rebind. mDirtyFlags, guarded by this, uses
 * 0x2 for a full invalidate and 0x1 for a change reported by levelLayout.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemApplyTieLineBindingImpl extends ItemApplyTieLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count, and it must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2. Its
        // layout id is the one IncludeLevelsBinding inflates.
        sIncludes.setIncludes(1, 
            new String[] {"include_levels"},
            new int[] {2},
            new int[] {2131558891});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 12; slots 0 to 2 are taken by the root, tagLayout and the
        // include.
        sViewsWithIds.put(2131361973, 3);
        sViewsWithIds.put(2131363982, 4);
        sViewsWithIds.put(2131364590, 5);
        sViewsWithIds.put(2131362762, 6);
        sViewsWithIds.put(2131362295, 7);
        sViewsWithIds.put(2131362296, 8);
        sViewsWithIds.put(2131365927, 9);
        sViewsWithIds.put(2131365928, 10);
        sViewsWithIds.put(2131361927, 11);
        sViewsWithIds.put(2131361958, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat tagLayout;

    public ItemApplyTieLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemApplyTieLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for levelLayout, which onFieldChange routes to
        // onChangeLevelContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.fenmelor.widget.ShapeIDTextView) bindings[6]
            , (com.fenmelor.databinding.IncludeLevelsBinding) bindings[2]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[4]
            , (com.lee.module_base.widget.SexAgeView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Links the nested binding to this one as its container. It must follow super(), which
        // assigns levelLayout.
        setContainedBinding(this.levelLayout);
        // Slot 0 is the RelativeLayout root, and slot 1 is the include's parent. Both are found by
        // layout tag rather than id, so both tags are cleared here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.tagLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and leaves bit 0 for level changes. The nested binding
                // is invalidated before requestRebind, so both are dirty when the frame runs.
                mDirtyFlags = 0x2L;
        }
        levelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, it reports pending work if levelLayout was invalidated
        // on its own and has not yet run.
        if (levelLayout.hasPendingBindings()) {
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
        // Keeps the nested binding on the same lifecycle owner as its container.
        levelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only local field; any other id is ignored and returns false.
            case 0 :
                return onChangeLevelContainer((com.fenmelor.databinding.IncludeLevelsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevelContainer(com.fenmelor.databinding.IncludeLevelsBinding LevelContainer, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the whole object changed. Setting bit 0 and returning true lets
            // ViewDataBinding request a rebind.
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
            // Both bits are cleared without being read, because no expression here depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings in the same pass, so levelLayout is current
        // whenever this binding finishes.
        executeBindingsOn(levelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
