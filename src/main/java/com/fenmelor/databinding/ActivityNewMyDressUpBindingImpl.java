/*
 * Concrete binding for the dress-up layout. A static id-to-slot table drives mapBindings, which
 * fills 34 slots from the inflated tree. The private constructor casts each slot into the parent's
 * constructor and keeps slot 0 as the root view. The layout binds no variables, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test one dirty bit under the instance
 * lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.fenmelor.widget.MinSpacingTabLayout;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.UserHeadImage;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityNewMyDressUpBindingImpl extends ActivityNewMyDressUpBinding  {

    /**
     * No include tags in this layout, so there are no nested bindings to record.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which ids to capture and which array slot each one goes to. Slot 0 is left
     * for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids written as raw literals and ids written through R.id names are both just int keys. A
        // repeated key would overwrite the earlier slot.
        sViewsWithIds.put(2131364827, 1);
        sViewsWithIds.put(2131362944, 2);
        sViewsWithIds.put(2131362649, 3);
        sViewsWithIds.put(2131362647, 4);
        sViewsWithIds.put(2131362601, 5);
        sViewsWithIds.put(2131362597, 6);
        sViewsWithIds.put(2131364414, 7);
        sViewsWithIds.put(2131363066, 8);
        sViewsWithIds.put(2131363297, 9);
        sViewsWithIds.put(2131365829, 10);
        sViewsWithIds.put(2131364392, 11);
        sViewsWithIds.put(2131364734, 12);
        // Worked path: R.id.view_pager goes to slot 13. The constructor casts that slot to
        // RtlViewPager for the viewPager parameter.
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(2131364396, 14);
        sViewsWithIds.put(2131364416, 15);
        sViewsWithIds.put(2131364429, 16);
        sViewsWithIds.put(2131362991, 17);
        sViewsWithIds.put(2131362992, 18);
        sViewsWithIds.put(2131362059, 19);
        sViewsWithIds.put(2131365257, 20);
        sViewsWithIds.put(2131365265, 21);
        sViewsWithIds.put(2131365532, 22);
        sViewsWithIds.put(2131365126, 23);
        sViewsWithIds.put(2131365754, 24);
        sViewsWithIds.put(R.id.bottomLayout, 25);
        sViewsWithIds.put(R.id.gameCoinLayout, 26);
        sViewsWithIds.put(R.id.otherNameView, 27);
        sViewsWithIds.put(R.id.petHeadImage, 28);
        sViewsWithIds.put(R.id.resetText, 29);
        sViewsWithIds.put(R.id.roundHeadImage, 30);
        sViewsWithIds.put(R.id.roundPetImage, 31);
        sViewsWithIds.put(R.id.tipText, 32);
        sViewsWithIds.put(R.id.titleText, 33);
    }
    /**
     * The root view from slot 0. It is kept privately here because the parent class has no field
     * for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityNewMyDressUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots run from 0 to 33, so the array needs 34 entries. Adding an id means raising
        // this size as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityNewMyDressUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, bindings[19]
        // comes first as nameView. A cast that does not match the view's real class throws during
        // construction.
        super(bindingComponent, root, 0
            , (UserNameView) bindings[19]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (UserHeadImage) bindings[17]
            , (RoundedImageView) bindings[18]
            , (UserHeadImage) bindings[8]
            , (RoundedImageView) bindings[9]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[11]
            , (MinSpacingTabLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (UserNameView) bindings[10]
            , (RtlViewPager) bindings[13]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (com.fenmelor.widget.UserNameView) bindings[27]
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag. setRootTag then attaches this binding to root, so bind on
        // the same view can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass. That pass only clears the bit, because
        // there is nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here. A nonzero value means a pass is still pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers, so the result reflects the latest invalidateAll
            // or executeBindings call.
            if (mDirtyFlags != 0) {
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
        // Always false, because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass. hasPendingBindings then stays false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs when super() returns, before the constructor calls invalidateAll,
     * which then overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
