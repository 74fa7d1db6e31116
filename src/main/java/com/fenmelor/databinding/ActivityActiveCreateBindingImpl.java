/*
 * Concrete binding for the ActivityActiveCreateBinding layout. A static table maps 34 view ids to
 * slots 1 through 34. The constructor has mapBindings fill a 35-entry array in which slot 0 is the
 * root CoordinatorLayout, then casts each slot and passes it by position to the parent
 * constructor. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityActiveCreateBindingImpl extends ActivityActiveCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Some ids are written as raw numbers and others as R.id references. Both serve only as
        // keys; what matters is that each slot number matches the index cast in the private
        // constructor.
        sViewsWithIds.put(2131364856, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.constraintLayoutOne, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.avatarImage, 5);
        sViewsWithIds.put(R.id.backImage, 6);
        sViewsWithIds.put(2131365479, 7);
        sViewsWithIds.put(2131363524, 8);
        sViewsWithIds.put(2131364972, 9);
        sViewsWithIds.put(2131363528, 10);
        sViewsWithIds.put(2131364980, 11);
        sViewsWithIds.put(2131365681, 12);
        // Trace: R.id.switchThree maps to slot 13, mapBindings stores that view in bindings[13],
        // and the constructor casts bindings[13] to Switch and passes it as the switchThree
        // argument. Likewise, R.id.hintText goes to slot 14 and becomes the hintText argument.
        sViewsWithIds.put(R.id.switchThree, 13);
        sViewsWithIds.put(R.id.hintText, 14);
        sViewsWithIds.put(2131364721, 15);
        sViewsWithIds.put(2131365682, 16);
        sViewsWithIds.put(2131364720, 17);
        sViewsWithIds.put(2131364978, 18);
        sViewsWithIds.put(R.id.appBarLayout, 19);
        sViewsWithIds.put(R.id.cbDiscover, 20);
        sViewsWithIds.put(R.id.cbHome, 21);
        sViewsWithIds.put(R.id.cbRank, 22);
        sViewsWithIds.put(R.id.iv_active_pic, 23);
        sViewsWithIds.put(R.id.ivAddPic, 24);
        sViewsWithIds.put(R.id.ivClose, 25);
        sViewsWithIds.put(R.id.ll_theme, 26);
        sViewsWithIds.put(R.id.ll_time, 27);
        sViewsWithIds.put(R.id.titleBar, 28);
        sViewsWithIds.put(R.id.tvDiscoverPrice, 29);
        sViewsWithIds.put(R.id.tvRankPrice, 30);
        sViewsWithIds.put(R.id.tv_submit, 31);
        sViewsWithIds.put(R.id.tvTheme, 32);
        sViewsWithIds.put(R.id.tvTime, 33);
        sViewsWithIds.put(R.id.tvUploadPic, 34);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityActiveCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 35 must exceed the largest slot number, 34, because slot 0 is reserved for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityActiveCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable objects are tracked, which is why
        // onFieldChange returns false. The switch slots arrive out of numeric order (17, 15 and 13
        // for switchOne, switchTwo and switchThree), so each field follows its id's slot, not its
        // position in the table.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lee.module_base.view.NiceImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[13]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag read during mapping before setRootTag stores this binding on the root
        // view, so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variables are declared for this layout, so the value is discarded and true is
        // returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, because nothing is bound from
            // variables.
            mDirtyFlags = 0;
        }
    }

}
