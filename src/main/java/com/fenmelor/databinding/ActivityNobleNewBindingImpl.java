/*
 * Builds the concrete binding for activity_noble_new from an inflated view tree and tracks whether
 * a rebind is pending. The public constructor has mapBindings walk the tree and fill a 27-slot
 * array, with the root in slot 0 and each id listed in sViewsWithIds in its own slot. The private
 * constructor casts each slot to its field type and passes them up in order. The dirty flag is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, each under the
 * object's lock.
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
 * Binding for layout activity_noble_new. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityNobleNewBindingImpl extends ActivityNobleNewBinding {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.actionIcon, 1);
        sViewsWithIds.put(R.id.actionLayout, 2);
        sViewsWithIds.put(R.id.actionTextPrimary, 3);
        sViewsWithIds.put(R.id.actionTextSecondary, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.contentText, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
        sViewsWithIds.put(R.id.footerText, 10);
        sViewsWithIds.put(R.id.headerIcon, 11);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.headerTitle, 13);
        sViewsWithIds.put(R.id.infoVp, 14);
        sViewsWithIds.put(R.id.leftPanel, 15);
        sViewsWithIds.put(R.id.loadingProgress, 16);
        sViewsWithIds.put(R.id.pagerIcon, 17);
        sViewsWithIds.put(R.id.pagerTitle, 18);
        sViewsWithIds.put(R.id.panelIcon, 19);
        sViewsWithIds.put(R.id.rightPanel, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.tab, 22);
        sViewsWithIds.put(R.id.tabLayout, 23);
        sViewsWithIds.put(R.id.tabTitle, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.viewPagerRtl, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityNobleNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root slot plus the 26 ids above; the array must be at least one longer than
        // the highest slot value, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityNobleNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (com.fenmelor.widget.DidoScrollView) bindings[21]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[25]
            , (com.lee.module_base.view.RtlViewPager) bindings[26]
            );
        // Slot 0 holds the root itself, so the layout's root element must be a LinearLayout for
        // this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then records this binding on the root, so
        // DataBindingUtil.getBinding on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because a full invalidate is the only reason to rebind.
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
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind; the binding registers no
        // observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only marks the binding clean. After it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
