/*
 * Concrete binding for item_ranks_top_layout: it maps twelve views by id, the container at slot 1
 * and one included item_level_rich_charm layout out of the inflated tree and passes them to the
 * parent constructor. It registers no observable fields and stores no variables, so its only dirty
 * state is one whole-layout flag. Each of invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also reaches the include through mboundView1, so the include is refreshed
 * whenever this binding is.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRanksTopLayoutBindingImpl extends ItemRanksTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the view that holds the include, 2 the included binding
        // and 3 to 14 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_level_rich_charm"},
            new int[] {2},
            new int[] {com.fenmelor.room.R.layout.item_level_rich_charm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.room.R.id.iv_ranks_head, 3);
        sViewsWithIds.put(com.fenmelor.room.R.id.iv_top_icon, 4);
        sViewsWithIds.put(com.fenmelor.room.R.id.ll_top_info, 5);
        sViewsWithIds.put(com.fenmelor.room.R.id.tv_name, 6);
        sViewsWithIds.put(com.fenmelor.room.R.id.iv_play_icon, 7);
        sViewsWithIds.put(com.fenmelor.room.R.id.tv_top_number, 8);
        sViewsWithIds.put(com.fenmelor.room.R.id.iv_play, 9);
        sViewsWithIds.put(com.fenmelor.room.R.id.tv_value, 10);
        sViewsWithIds.put(com.fenmelor.room.R.id.fll_room_top, 11);
        sViewsWithIds.put(com.fenmelor.room.R.id.tv_miss_name, 12);
        sViewsWithIds.put(com.fenmelor.room.R.id.iv_miss_top_level, 13);
        sViewsWithIds.put(com.fenmelor.room.R.id.view_divider, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.fenmelor.databinding.ItemLevelRichCharmBinding mboundView1;

    public ItemRanksTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRanksTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.fenmelor.widget.BadgeView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.fenmelor.widget.OnlineView) bindings[9]
            , (com.lee.module_base.widget.UserHeadImage) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Drops the layout tags that mapBindings used to locate the container and the root.
        this.llTopInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the item_level_rich_charm binding; registering it routes its rebind
        // requests through this binding.
        this.mboundView1 = (com.fenmelor.databinding.ItemLevelRichCharmBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, since this binding has no flag bit for it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here.
        if (mboundView1.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no change can be reported.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so an invalidation arriving while the include runs sets the flag
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the pass only runs the include's pending
        // bindings.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
