/*
 * Constructs the binding by having mapBindings fill a 20-slot array, with the root at index 0 and
 * each id in sViewsWithIds at its index, then casting those slots into the parent's constructor.
 * The parent stores the root in its public rootLayout, which this class then uses to clear the
 * mapping tag before attaching itself to the root view. Dirty tracking is a single flag set by
 * invalidateAll and cleared by executeBindings, as no variables or observed fields exist.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.base.custom.BaseToolBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhpan.bannerview.BannerViewPager;

@SuppressWarnings("unchecked")
public class ActivityMedalDetailBindingImpl extends ActivityMedalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.toolbar maps to 2, and bindings[2] becomes the toolBar argument.
        sViewsWithIds.put(2131362025, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131363822, 3);
        sViewsWithIds.put(2131364124, 4);
        sViewsWithIds.put(2131361959, 5);
        sViewsWithIds.put(2131361960, 6);
        sViewsWithIds.put(2131363648, 7);
        sViewsWithIds.put(2131363817, 8);
        sViewsWithIds.put(2131363816, 9);
        sViewsWithIds.put(2131363819, 10);
        sViewsWithIds.put(2131363818, 11);
        sViewsWithIds.put(2131363821, 12);
        sViewsWithIds.put(2131363820, 13);
        sViewsWithIds.put(2131363824, 14);
        sViewsWithIds.put(2131362051, 15);
        sViewsWithIds.put(2131363642, 16);
        sViewsWithIds.put(2131362052, 17);
        sViewsWithIds.put(2131364229, 18);
        sViewsWithIds.put(2131364225, 19);
    }

    public ActivityMedalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMedalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order and parameter order differ: medalImage3 takes bindings[1] while shareIcon1
        // takes bindings[9].
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (SVGAImageView) bindings[3]
            , (TextView) bindings[14]
            , (BannerViewPager) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (BaseToolBar) bindings[2]
            );
        // rootLayout is the inherited field that the super call filled from bindings[0], so it is
        // already set here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules executeBindings, and hasPendingBindings stays true
     * until that pass runs.
     */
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
        // Nothing is stored, and any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing observed to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
