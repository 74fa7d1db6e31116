/*
 * Builds the concrete binding for a FrameLayout-rooted layout of 15 views. The id table assigns
 * slots 1 to 14, and mapBindings fills them plus the root in slot 0. The constructor casts each
 * slot into the superclass argument list and keeps the root itself. With no variables, a binding
 * pass only clears the dirty flag.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class RecyclerviewLayoutRankBindingImpl extends RecyclerviewLayoutRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Values 1 to 14 appear once each, matching the array size of 15. For example, the
        // R.id.rcl_view entry gives slot 13, which the constructor passes as the recyclerView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364339, 1);
        sViewsWithIds.put(2131363572, 2);
        sViewsWithIds.put(2131362963, 3);
        sViewsWithIds.put(2131365748, 4);
        sViewsWithIds.put(2131363488, 5);
        sViewsWithIds.put(2131365745, 6);
        sViewsWithIds.put(2131363342, 7);
        sViewsWithIds.put(2131363004, 8);
        sViewsWithIds.put(2131363650, 9);
        sViewsWithIds.put(2131364793, 10);
        sViewsWithIds.put(2131365278, 11);
        sViewsWithIds.put(2131362948, 12);
        sViewsWithIds.put(R.id.rcl_view, 13);
        sViewsWithIds.put(2131365516, 14);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerviewLayoutRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RecyclerviewLayoutRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by superclass parameter, not by slot: slot 12 (SVGAImageView) comes
        // first and slot 1 (SmartRefreshLayout) ninth.
        super(bindingComponent, root, 0
                , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (com.lee.module_base.widget.UserHeadImage) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.fenmelor.widget.LevelView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (com.fenmelor.widget.ThreeMedalView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Holds the root from slot 0 here and clears the tag that mapBindings read from it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so a binding pass is pending right after construction.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing for any variable id and returns true.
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

    /**
     * With nothing to evaluate, resetting the flag to 0 is what makes hasPendingBindings return
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
