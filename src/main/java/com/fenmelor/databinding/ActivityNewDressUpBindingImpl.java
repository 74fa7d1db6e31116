/*
 * Builds the binding for layout activity_new_dress_up. It maps nineteen view ids to slots, lets
 * mapBindings find those views in the inflated tree in one walk, and passes slots 1 to 19 to the
 * base constructor as typed views. Nothing is bound from data, so after construction the only
 * state is mDirtyFlags: set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, all under the instance lock.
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
 * Binding for layout activity_new_dress_up. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityNewDressUpBindingImpl extends ActivityNewDressUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the index the private constructor reads that view from; tabLayout,
        // for example, is slot 11 and is cast from bindings[11] to TabLayout.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.buy, 2);
        sViewsWithIds.put(R.id.colorfulNickView, 3);
        sViewsWithIds.put(R.id.exchange, 4);
        sViewsWithIds.put(R.id.give, 5);
        sViewsWithIds.put(R.id.headView, 6);
        sViewsWithIds.put(R.id.ivNumberPlate, 7);
        sViewsWithIds.put(R.id.ivPriceType, 8);
        sViewsWithIds.put(R.id.myDressUp, 9);
        sViewsWithIds.put(R.id.previewLayout, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.tvExpire, 12);
        sViewsWithIds.put(R.id.tvGameCoin, 13);
        sViewsWithIds.put(R.id.tvGoldNum, 14);
        sViewsWithIds.put(R.id.tvOriginalPrice, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
        sViewsWithIds.put(R.id.twistEgg, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.wallet, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityNewDressUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root in slot 0 plus the 19 ids above, the highest being wallet at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityNewDressUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view classes in the layout, or construction fails with
        // ClassCastException; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fenmelor.widget.UserNameView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (com.lee.module_base.view.RtlViewPager) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts at -1, so a pending rebind is reported even before this first
        // request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is posted rather than run now, so repeated invalidations before it runs cost
        // one executeBindings.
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
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
