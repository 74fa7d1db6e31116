/*
 * Concrete binding for item_ranks_cp_daily_bottom. mapBindings collects the root and twenty-two
 * id-tagged views into a 23-slot array. The private constructor casts slots 1 to 22 to their
 * widget types, passes them up in slot order, and keeps slot 0 as the root layout. Several slots
 * use the custom classes OnlineView, UserHeadImage and NikeNameTextView, so the layout must
 * declare exactly those classes at the matching ids. With no variables or observables, the dirty
 * flag is the only state: invalidateAll sets it and schedules a rebind, hasPendingBindings reports
 * it and executeBindings clears it.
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
 * Binding for layout item_ranks_cp_daily_bottom. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ItemRanksCpDailyBottomBindingImpl extends ItemRanksCpDailyBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers fix the argument order below. Adding an id needs a new slot, a larger
        // count in mapBindings and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.nobleIconImage, 1);
        sViewsWithIds.put(R.id.nobleLevel, 2);
        sViewsWithIds.put(R.id.onlineView, 3);
        sViewsWithIds.put(R.id.partnerOnlineView, 4);
        sViewsWithIds.put(R.id.headImage, 5);
        sViewsWithIds.put(R.id.partnerHeadImage, 6);
        // rootLayout1 and rootLayout are two different views: a LinearLayout in slot 7 and a
        // ConstraintLayout in slot 8. Neither is the root held in slot 0.
        sViewsWithIds.put(R.id.rootLayout1, 7);
        sViewsWithIds.put(R.id.rootLayout, 8);
        sViewsWithIds.put(R.id.firstNameText, 9);
        sViewsWithIds.put(R.id.secondNameText, 10);
        sViewsWithIds.put(R.id.scoreText, 11);
        sViewsWithIds.put(R.id.nickName, 12);
        sViewsWithIds.put(R.id.partnerNickName, 13);
        sViewsWithIds.put(R.id.rankText, 14);
        sViewsWithIds.put(R.id.toUserHead, 15);
        sViewsWithIds.put(R.id.tvNickName, 16);
        sViewsWithIds.put(R.id.tvRank, 17);
        sViewsWithIds.put(R.id.tvScore, 18);
        sViewsWithIds.put(R.id.tvToUserId, 19);
        sViewsWithIds.put(R.id.tvToUserNickName, 20);
        sViewsWithIds.put(R.id.tvUserId, 21);
        sViewsWithIds.put(R.id.userHead, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemRanksCpDailyBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the highest id slot, 22. Any slot number at or above 23 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ItemRanksCpDailyBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. Slots 3 and 4 expect OnlineView; slots 5, 6, 15 and 22 expect
        // UserHeadImage; slots 12, 13, 16 and 20 expect NikeNameTextView. If an id is absent from
        // the layout, its slot stays null and that null is passed up as it is.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.fenmelor.widget.OnlineView) bindings[3]
            , (com.fenmelor.widget.OnlineView) bindings[4]
            , (com.lee.module_base.widget.UserHeadImage) bindings[5]
            , (com.lee.module_base.widget.UserHeadImage) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[12]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.lee.module_base.widget.UserHeadImage) bindings[15]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.lee.module_base.widget.UserHeadImage) bindings[22]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapper read from the root, then registers this binding on the root
        // view so a binding lookup on it returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so executeBindings runs once after construction.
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
            // The initial -1 and the 0x1 from invalidateAll both count as pending until
            // executeBindings resets the flag to 0.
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
        // Nothing is observed, so this never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
