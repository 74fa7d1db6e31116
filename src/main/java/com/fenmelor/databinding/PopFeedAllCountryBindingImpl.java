/*
 * Builds the concrete binding for a single-root layout of 24 views. mapBindings fills slots 1 to
 * 23 from the sViewsWithIds table and slot 0 with the root. The constructor casts the slots into
 * the superclass fields. Nothing is bound to data, so the dirty flag only records whether the
 * first, empty binding pass has run.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class PopFeedAllCountryBindingImpl extends PopFeedAllCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots 1 to 23 with no repeats, which fixes the array
        // size of 24 used below. A new view needs a new key, a bigger size and a cast placed at
        // the right argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365837, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(2131364606, 4);
        sViewsWithIds.put(2131364329, 5);
        sViewsWithIds.put(R.id.actionImage, 6);
        sViewsWithIds.put(R.id.avatarImage, 7);
        sViewsWithIds.put(R.id.backgroundImage, 8);
        sViewsWithIds.put(R.id.bannerImage, 9);
        sViewsWithIds.put(R.id.coverImage, 10);
        sViewsWithIds.put(R.id.datingPlaneView, 11);
        sViewsWithIds.put(R.id.firstCard, 12);
        sViewsWithIds.put(R.id.firstDivider, 13);
        sViewsWithIds.put(R.id.leftIcon, 14);
        sViewsWithIds.put(R.id.magicIndicator, 15);
        sViewsWithIds.put(R.id.rightIcon, 16);
        sViewsWithIds.put(R.id.secondCard, 17);
        sViewsWithIds.put(R.id.subtitleText, 18);
        sViewsWithIds.put(R.id.textSwitcher, 19);
        sViewsWithIds.put(R.id.thirdCard, 20);
        sViewsWithIds.put(R.id.thumbnailImage, 21);
        sViewsWithIds.put(R.id.titleText, 22);
        sViewsWithIds.put(R.id.viewPager, 23);
    }

    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 24-slot array and hands it to the private constructor.
     */
    public PopFeedAllCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PopFeedAllCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first six casts are positional and out of slot order: slot 3 goes to textView, 2 to
        // the first FrameLayout, 5 to recyclerView, 0 (the root) to the fourth argument, 4 to
        // imageView and 1 to view. Slots 6 to 23 follow in order, one per named field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ViewSwitcher) bindings[19]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (com.lee.module_base.view.RtlViewPager) bindings[23]
        );
        // frameLayout holds the root from slot 0, so this clears the root tag that mapBindings
        // read.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction until executeBindings runs: mDirtyFlags is 1 after invalidateAll,
     * giving true, and 0 afterwards, giving false.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id, stores nothing and returns true regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
