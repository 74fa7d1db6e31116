/*
 * Concrete binding for the reply comments layout. mapBindings fills a 45-slot array from the
 * inflated tree, the private constructor casts slots to the parent's parameter types, and a dirty
 * flag records whether a rebind is pending. The root is a FrameLayout in slot 0. Slot 1, the
 * KPSwitchPanelLinearLayout, has no entry in sViewsWithIds, so it is found through its binding tag
 * rather than by id. No variables or observable fields exist, so executeBindings only resets the
 * flag.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.ClickTextView;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityReplyCommentsBindingImpl extends ActivityReplyCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to a slot. For example, R.id.toolBarBack goes to slot 4 and is
        // passed as backButton; R.id.content goes to slot 11, is passed as contentText and is
        // stored as contentView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362020, 2);
        sViewsWithIds.put(2131362853, 3);
        sViewsWithIds.put(R.id.toolBarBack, 4);
        sViewsWithIds.put(2131362675, 5);
        sViewsWithIds.put(2131363982, 6);
        sViewsWithIds.put(2131364096, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(2131363898, 9);
        sViewsWithIds.put(2131362292, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(2131362784, 12);
        sViewsWithIds.put(2131364273, 13);
        sViewsWithIds.put(2131362809, 14);
        sViewsWithIds.put(2131362810, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(2131364351, 17);
        sViewsWithIds.put(2131364349, 18);
        sViewsWithIds.put(2131362812, 19);
        sViewsWithIds.put(2131362261, 20);
        sViewsWithIds.put(2131362259, 21);
        sViewsWithIds.put(2131362260, 22);
        sViewsWithIds.put(2131362453, 23);
        sViewsWithIds.put(2131363016, 24);
        sViewsWithIds.put(2131363009, 25);
        sViewsWithIds.put(2131363012, 26);
        sViewsWithIds.put(2131363019, 27);
        // Ids a through r fill slots 28 to 44 in order and reach the parent fields of the same
        // names.
        sViewsWithIds.put(R.id.a, 28);
        sViewsWithIds.put(R.id.b, 29);
        sViewsWithIds.put(R.id.c, 30);
        sViewsWithIds.put(R.id.d, 31);
        sViewsWithIds.put(R.id.e, 32);
        sViewsWithIds.put(R.id.f, 33);
        sViewsWithIds.put(R.id.g, 34);
        sViewsWithIds.put(R.id.h, 35);
        sViewsWithIds.put(R.id.i, 36);
        sViewsWithIds.put(R.id.k, 37);
        sViewsWithIds.put(R.id.l, 38);
        sViewsWithIds.put(R.id.m, 39);
        sViewsWithIds.put(R.id.n, 40);
        sViewsWithIds.put(R.id.o, 41);
        sViewsWithIds.put(R.id.p, 42);
        sViewsWithIds.put(R.id.q, 43);
        sViewsWithIds.put(R.id.r, 44);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ActivityReplyCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 45 covers the root at slot 0 and the highest slot used, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityReplyCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For instance, slot 12 is passed as
        // compareIcon and ends up in actionIcon, while slot 1 is passed as switchPanel.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (ExpandableTextView2) bindings[11]
            , (ClickTextView) bindings[10]
            , (BackEditText) bindings[23]
            , (RoundedImageView) bindings[5]
            , (ImageView) bindings[12]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[3]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[24]
            , (ImageView) bindings[27]
            , (View) bindings[16]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (KPSwitchPanelLinearLayout) bindings[1]
            , (RecyclerView) bindings[13]
            , (ExpandableTextView2) bindings[18]
            , (RoundedImageView) bindings[17]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.lee.module_base.view.BackEditText) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
            , (com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[44]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared here, and setRootTag below records
        // this binding on the root view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The switch panel is located by its binding tag rather than by id, so that tag is cleared
        // once the view has been captured.
        this.switchPanel.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 replaces the initial all-ones value; any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only clears the flag. After
            // this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
