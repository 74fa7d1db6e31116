/*
 * Concrete binding for the ferris top layout that locates fourteen child views by id and keeps no
 * data variables. The public constructor has mapBindings fill a 15-slot array from the inflated
 * tree. The private constructor casts each slot to the type its base parameter needs and then
 * marks the binding dirty. executeBindings only clears that mark, so no view is written during a
 * rebind.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.view.CircleImageView;

public class ViewFerrisTopBindingImpl extends ViewFerrisTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is the slot that mapBindings writes that view into; slot 0 is the root,
        // so the ids use 1 to 14 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.coin_icon, 3);
        sViewsWithIds.put(R.id.pearl_icon, 4);
        sViewsWithIds.put(R.id.second_top_image, 5);
        sViewsWithIds.put(R.id.seat_one, 6);
        sViewsWithIds.put(R.id.user_head_bg, 7);
        sViewsWithIds.put(R.id.ivCoin, 8);
        sViewsWithIds.put(R.id.user_head_image, 9);
        sViewsWithIds.put(R.id.avatarImage, 10);
        sViewsWithIds.put(R.id.idText, 11);
        sViewsWithIds.put(R.id.levelIcon, 12);
        sViewsWithIds.put(R.id.nameText, 13);
        sViewsWithIds.put(R.id.secondAvatarImage, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewFerrisTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen mapped ids. It must grow if another id
        // is added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The table decides which view reaches which field: R.id.user_head_image sits in slot 9 and so
     * becomes seatTwo as a TextView, while R.id.user_head_bg in slot 7 becomes userHeadBg.
     */
    private ViewFerrisTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 3, 8, 2, 4, 5, 6, 9, 7, matching the base constructor's
        // parameters. A cast fails at construction if the layout view at that slot has another
        // type.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // The layout root must be a ConstraintLayout; its tag is cleared and then set through
        // setRootTag, so the root view leads back to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requesting a rebind here keeps hasPendingBindings true until the first executeBindings.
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
        boolean variableSet = true;
            // The method keeps nothing and returns true whatever id or value it receives.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
