/*
 * Concrete binding for item_ranks_rich_daily_bottom that also owns the binding of an included
 * item_level_rich_charm layout. mapBindings fills an eight-slot array from the id table and the
 * include table, placing the included binding in slot 2. The constructor then registers that
 * binding as a contained binding. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to the child, so the two bindings rebind together, and a change the child
 * reports sets its own dirty bit here.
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
 * Binding for layout item_ranks_rich_daily_bottom. It declares no variables, so a rebind only clears the
 * dirty flag and runs the included bindings.
 */
public class ItemRanksRichDailyBottomBindingImpl extends ItemRanksRichDailyBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has the same size as the bindings array, 8 slots. Entry 0 says the
        // view in slot 0 holds one include, item_level_rich_charm, and that the include's binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"item_level_rich_charm"},
            new int[] {2},
            new int[] {R.layout.item_level_rich_charm});
        // Slot 2 is left out of this table because the include table fills it.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.ivBadge, 1);
        sViewsWithIds.put(R.id.tvId, 3);
        sViewsWithIds.put(R.id.tvNickname, 4);
        sViewsWithIds.put(R.id.tvRank, 5);
        sViewsWithIds.put(R.id.tvScore, 6);
        sViewsWithIds.put(R.id.userHead, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemRanksRichDailyBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 to 7: the root, six id slots and the one include slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemRanksRichDailyBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is the included binding, which onFieldChange receives as
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.fenmelor.databinding.ItemLevelRichCharmBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.lee.module_base.widget.UserHeadImage) bindings[7]
            );
        // Makes this binding the child's container, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.levelLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and replaces any pending 0x1. The child is
            // invalidated as well, so both bindings run on the next pass.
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
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // 0.
        if (levelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        levelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLevelLayout((com.fenmelor.databinding.ItemLevelRichCharmBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLevelLayout(com.fenmelor.databinding.ItemLevelRichCharmBinding levelLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to ask for a rebind. For example, flags of 0
        // become 0x1, hasPendingBindings turns true, and the next executeBindings clears them back
        // to 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the child runs its own pending bindings. No view in
        // this layout is written.
        executeBindingsOn(levelLayout);
    }
}
