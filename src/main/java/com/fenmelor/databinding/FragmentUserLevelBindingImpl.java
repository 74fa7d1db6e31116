/*
 * Builds the user-level binding from an inflated view tree. A static table gives each id-bearing
 * view a slot number, and mapBindings walks the tree to fill a 48-slot array whose slot 0 is the
 * root LinearLayout. The constructor casts the slots to the types the superclass expects, records
 * this binding on the root and marks it dirty. Because the layout declares no variables or
 * expressions, executeBindings only clears the flag.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.widget.RingHeadProgressBar;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.MyPagImageView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public class FragmentUserLevelBindingImpl extends FragmentUserLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 47 are keyed by view id, and slot 0 is left for the root, which mapBindings
        // fills from the root itself. This gives the array size of 48 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362333, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363170, 3);
        sViewsWithIds.put(2131363204, 4);
        // Slot 5 becomes the RingHeadProgressBar that is stored in progressBar.
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(2131365343, 6);
        sViewsWithIds.put(2131365336, 7);
        sViewsWithIds.put(2131365337, 8);
        sViewsWithIds.put(2131363620, 9);
        sViewsWithIds.put(2131364362, 10);
        sViewsWithIds.put(2131364364, 11);
        sViewsWithIds.put(2131365338, 12);
        sViewsWithIds.put(2131363174, 13);
        sViewsWithIds.put(2131365339, 14);
        sViewsWithIds.put(2131363238, 15);
        sViewsWithIds.put(2131363175, 16);
        sViewsWithIds.put(2131365340, 17);
        sViewsWithIds.put(2131363239, 18);
        sViewsWithIds.put(2131363185, 19);
        sViewsWithIds.put(2131365341, 20);
        sViewsWithIds.put(2131363240, 21);
        sViewsWithIds.put(2131364366, 22);
        sViewsWithIds.put(2131365638, 23);
        sViewsWithIds.put(2131365639, 24);
        sViewsWithIds.put(2131363441, 25);
        sViewsWithIds.put(2131363621, 26);
        sViewsWithIds.put(2131364119, 27);
        sViewsWithIds.put(2131362680, 28);
        sViewsWithIds.put(2131363069, 29);
        sViewsWithIds.put(2131365406, 30);
        sViewsWithIds.put(2131365640, 31);
        sViewsWithIds.put(2131363442, 32);
        sViewsWithIds.put(2131363622, 33);
        sViewsWithIds.put(2131364120, 34);
        sViewsWithIds.put(2131362681, 35);
        sViewsWithIds.put(2131363070, 36);
        sViewsWithIds.put(2131365407, 37);
        sViewsWithIds.put(2131365641, 38);
        sViewsWithIds.put(2131363443, 39);
        sViewsWithIds.put(2131363623, 40);
        sViewsWithIds.put(2131364121, 41);
        sViewsWithIds.put(2131362682, 42);
        sViewsWithIds.put(2131363071, 43);
        sViewsWithIds.put(2131365408, 44);
        sViewsWithIds.put(2131362970, 45);
        sViewsWithIds.put(2131363644, 46);
        sViewsWithIds.put(2131364329, 47);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to all ones at creation and to 1 by the constructor's invalidateAll. It is read and
     * written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id to the table requires raising this size to one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private FragmentUserLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at its argument position, so a view whose layout type
        // changes throws ClassCastException here. For example, slot 28 must be a NiceImageView
        // because it becomes avatarImage, and slot 47 must be a RecyclerView because it becomes
        // list.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (NiceImageView) bindings[28]
                , (NiceImageView) bindings[35]
                , (NiceImageView) bindings[42]
                , (ImageView) bindings[45]
                , (ImageView) bindings[29]
                , (ImageView) bindings[36]
                , (ImageView) bindings[43]
                , (UserHeadImage) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (ImageView) bindings[19]
                , (ImageView) bindings[4]
                , (SVGAImageView) bindings[15]
                , (SVGAImageView) bindings[18]
                , (SVGAImageView) bindings[21]
                , (ImageView) bindings[25]
                , (ImageView) bindings[32]
                , (ImageView) bindings[39]
                , (LinearLayout) bindings[9]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[33]
                , (ConstraintLayout) bindings[40]
                , (TextView) bindings[46]
                , (MyPagImageView) bindings[27]
                , (MyPagImageView) bindings[34]
                , (MyPagImageView) bindings[41]
                , (RingHeadProgressBar) bindings[5]
                , (RecyclerView) bindings[47]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[22]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[30]
                , (TextView) bindings[37]
                , (TextView) bindings[44]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[31]
                , (TextView) bindings[38]
        );
        // mapBindings leaves the root in slot 0, and this cast requires the layout's root to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings, now that it has been read.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding can later return it
        // for that view.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass was given a local field
        // count of 0, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work done, and it makes hasPendingBindings return
            // false afterward.
            mDirtyFlags = 0;
        }
    }
}
