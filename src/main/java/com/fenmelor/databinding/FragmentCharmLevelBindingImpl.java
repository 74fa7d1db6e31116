/*
 * Concrete binding for the layout of FragmentCharmLevelBinding. mapBindings walks the root view
 * and fills a 21-slot array. It uses sViewsWithIds to place 20 ids at slots 1 to 20 and puts the
 * root at slot 0. The private constructor casts each slot to the type the parent constructor
 * expects and keeps the root LinearLayout itself. With no variables or observable fields, binding
 * work reduces to a synchronized dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.view.SemiBTextView;
import com.fenmelor.room.R;
import com.fenmelor.widget.RingHeadProgressBar;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class FragmentCharmLevelBindingImpl extends FragmentCharmLevelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are the indexes the constructor casts; for example, R.id.progress_bar
        // goes to slot 5, which becomes the RingHeadProgressBar argument.
        sViewsWithIds.put(2131362333, 1);
        sViewsWithIds.put(2131362330, 2);
        sViewsWithIds.put(2131363170, 3);
        sViewsWithIds.put(2131363204, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(2131365343, 6);
        sViewsWithIds.put(2131365336, 7);
        sViewsWithIds.put(2131365337, 8);
        sViewsWithIds.put(2131363620, 9);
        sViewsWithIds.put(2131364362, 10);
        sViewsWithIds.put(2131364006, 11);
        sViewsWithIds.put(2131365338, 12);
        sViewsWithIds.put(2131363174, 13);
        sViewsWithIds.put(2131365333, 14);
        sViewsWithIds.put(2131363175, 15);
        sViewsWithIds.put(2131365334, 16);
        sViewsWithIds.put(2131363176, 17);
        sViewsWithIds.put(2131365335, 18);
        sViewsWithIds.put(2131364364, 19);
        sViewsWithIds.put(2131364329, 20);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings returns true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentCharmLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 = the root plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the dirty
            // state.
            mDirtyFlags = 0;
        }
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
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so there is nothing observed, and false
        // requests no rebind.
        return false;
    }
    private FragmentCharmLevelBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slots are not passed in numeric order; the parent's parameter order decides, so
        // titleText takes slot 2, subtitleText slot 1 and headImage slot 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (UserHeadImage) bindings[3]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[11]
                , (RingHeadProgressBar) bindings[5]
                , (RecyclerView) bindings[20]
                , (ImageView) bindings[10]
                , (ImageView) bindings[19]
                , (NikeNameTextView) bindings[14]
                , (NikeNameTextView) bindings[16]
                , (NikeNameTextView) bindings[18]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (SemiBTextView) bindings[6]
        );

        // Slot 0 holds the root LinearLayout, kept in this class rather than in the parent.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind once all views are in place and the
        // root tag is set.
        invalidateAll();
    }

}
