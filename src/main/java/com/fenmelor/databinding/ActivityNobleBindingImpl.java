/*
 * Concrete binding for the level-style layout. The static id table lets mapBindings fill 21 slots.
 * The private constructor casts those slots into the parent's parameters and keeps slot 0 as the
 * root. With no variables declared, the dirty flag only records whether a pass is pending, and
 * executeBindings clears it.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;

public class ActivityNobleBindingImpl extends ActivityNobleBinding  {

    /**
     * Null because the layout contains no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each captured view id to its slot in the array that mapBindings returns. Slot 0 is
     * reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked path: R.id.toolbar goes to slot 1. The constructor casts that slot to BaseToolBar
        // and passes it as toolBar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363317, 2);
        sViewsWithIds.put(2131364735, 3);
        sViewsWithIds.put(2131365923, 4);
        sViewsWithIds.put(2131362990, 5);
        sViewsWithIds.put(2131365432, 6);
        sViewsWithIds.put(2131365429, 7);
        sViewsWithIds.put(2131365430, 8);
        sViewsWithIds.put(2131365431, 9);
        sViewsWithIds.put(2131365425, 10);
        sViewsWithIds.put(2131364140, 11);
        sViewsWithIds.put(2131365434, 12);
        sViewsWithIds.put(2131365426, 13);
        sViewsWithIds.put(R.id.backImage, 14);
        sViewsWithIds.put(R.id.countText, 15);
        sViewsWithIds.put(R.id.emptyText, 16);
        sViewsWithIds.put(R.id.leftText, 17);
        sViewsWithIds.put(R.id.rightText, 18);
        sViewsWithIds.put(R.id.subtitleText, 19);
        sViewsWithIds.put(R.id.titleText, 20);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityNobleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Indices run from 0 to 20, so the array holds 21 entries. This count must grow whenever a
        // new id is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNobleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's constructor, for example bindings[5] comes first.
        // Each cast must match the view's real class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[11]
            , (TabLayout) bindings[3]
            , (BaseToolBar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (RtlViewPager) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on root so a later bind
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules a pass. The pass clears the bit without touching
        // any view.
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
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings.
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
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs once super() returns, so the constructor's invalidateAll replaces the
     * value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
