/*
 * Builds the main feed binding by resolving 24 views once, in the constructor, and then tracks a
 * dirty flag with no expressions to evaluate. mapBindings fills a 24-slot array: slot 0 is the
 * root, and slots 1 to 23 are the views whose ids are listed in sViewsWithIds. The private
 * constructor casts each slot into the matching parent argument. invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags while holding the instance lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers 23 ids in slots 1 to 23. Three of them come from com.fenmelor.room.R constants
        // and the rest are integer literals. Slot 0 stays free for the root, so the array needs 24
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361973, 1);
        sViewsWithIds.put(2131362383, 2);
        sViewsWithIds.put(2131363677, 3);
        sViewsWithIds.put(2131363684, 4);
        sViewsWithIds.put(2131364071, 5);
        sViewsWithIds.put(2131363293, 6);
        sViewsWithIds.put(2131365120, 7);
        sViewsWithIds.put(2131363085, 8);
        sViewsWithIds.put(2131363568, 9);
        sViewsWithIds.put(2131365154, 10);
        sViewsWithIds.put(2131363076, 11);
        sViewsWithIds.put(2131363538, 12);
        sViewsWithIds.put(2131362985, 13);
        sViewsWithIds.put(2131362983, 14);
        sViewsWithIds.put(2131362984, 15);
        sViewsWithIds.put(2131363602, 16);
        sViewsWithIds.put(2131364254, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(2131365872, 19);
        sViewsWithIds.put(R.id.indicator_container, 20);
        sViewsWithIds.put(2131362792, 21);
        sViewsWithIds.put(2131362484, 22);
        sViewsWithIds.put(R.id.view_pager, 23);
    }

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 mapped ids plus the root slot. Adding an id above without raising this
        // count would leave no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for that view's id. Slot 1 becomes avatarImage, slot
        // 0 (the root) becomes linearLayout, and slot 21 becomes magicIndicator. A
        // ClassCastException here means the view with that id in the layout has a different type.
        super(bindingComponent, root, 0
            , (com.lee.module_base.view.NiceImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.lee.module_base.view.NiceImageView) bindings[14]
            , (com.lee.module_base.view.NiceImageView) bindings[15]
            , (com.lee.module_base.view.NiceImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.lee.module_base.view.ClickConstraintLayout) bindings[12]
            , (com.lee.module_base.view.ClickConstraintLayout) bindings[9]
            , (com.lee.module_base.view.ClickConstraintLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[17]
            , (com.lee.module_base.view.ClickImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.fenmelor.widget.DatingPlaneView) bindings[19]
            , (com.lee.module_base.view.RtlViewPager) bindings[23]
            );
        // The root is reached through the public linearLayout field, because slot 0 is assigned
        // there. Its tag is cleared before setRootTag records this binding.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work. There are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
