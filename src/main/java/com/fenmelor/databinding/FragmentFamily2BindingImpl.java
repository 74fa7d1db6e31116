/*
 * Concrete binding for a layout built around an AppBarLayout with a CollapsingToolbarLayout, many
 * text and image views, a FamilyOnlineView and an RtlViewPager. mapBindings fills a 30-slot array,
 * placing the root at slot 0 and the 29 ids of sViewsWithIds at slots 1 to 29. The private
 * constructor casts each slot to the type FragmentFamily2Binding's constructor takes and passes
 * them in that class's parameter order. No variables or observable fields exist, so binding state
 * is one long dirty flag guarded by synchronized(this).
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.fenmelor.widget.FamilyOnlineView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickLinearLayout;
import com.lee.module_base.view.ClickRelativeLayout;
import com.lee.module_base.view.RtlViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentFamily2BindingImpl extends FragmentFamily2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are the indexes cast in the constructor; for example, R.id.image at slot 3
        // becomes a RoundedImageView and R.id.view_pager at slot 24 an RtlViewPager.
        sViewsWithIds.put(2131361950, 1);
        sViewsWithIds.put(2131364838, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(2131365344, 4);
        sViewsWithIds.put(2131363603, 5);
        sViewsWithIds.put(2131365506, 6);
        sViewsWithIds.put(2131365728, 7);
        sViewsWithIds.put(2131365880, 8);
        sViewsWithIds.put(2131363564, 9);
        sViewsWithIds.put(2131365620, 10);
        sViewsWithIds.put(2131363077, 11);
        sViewsWithIds.put(2131365160, 12);
        sViewsWithIds.put(2131365278, 13);
        sViewsWithIds.put(2131365385, 14);
        sViewsWithIds.put(2131363302, 15);
        sViewsWithIds.put(2131363565, 16);
        sViewsWithIds.put(2131365125, 17);
        sViewsWithIds.put(2131363245, 18);
        sViewsWithIds.put(2131362301, 19);
        sViewsWithIds.put(2131362806, 20);
        sViewsWithIds.put(2131365659, 21);
        sViewsWithIds.put(2131365661, 22);
        sViewsWithIds.put(2131365660, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(2131362029, 25);
        sViewsWithIds.put(2131363272, 26);
        sViewsWithIds.put(2131365439, 27);
        sViewsWithIds.put(2131363418, 28);
        sViewsWithIds.put(2131364073, 29);
    }
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentFamily2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 = the root plus the 29 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only resets the flag to
            // 0.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables; any variableId is reported as handled and nothing is
        // stored.
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind, so a query between the two calls already reports
        // pending work.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private FragmentFamily2BindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 1, the
        // AppBarLayout, comes first, slot 0, the root ConstraintLayout, is eleventh, and slot 24
        // is last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (View) bindings[25]
                , (View) bindings[19]
                , (RoundedImageView) bindings[3]
                , (LinearLayout) bindings[20]
                , (RoundedImageView) bindings[11]
                , (View) bindings[18]
                , (ClickImageView) bindings[26]
                , (ImageView) bindings[15]
                , (ClickImageView) bindings[28]
                , (ConstraintLayout) bindings[0]
                , (ClickLinearLayout) bindings[9]
                , (ConstraintLayout) bindings[16]
                , (ClickRelativeLayout) bindings[5]
                , (FamilyOnlineView) bindings[29]
                , (CollapsingToolbarLayout) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[27]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (RtlViewPager) bindings[24]
        );
        // Clears the tag on rootLayout before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind only after every view has been
        // passed up.
        invalidateAll();
    }

}
