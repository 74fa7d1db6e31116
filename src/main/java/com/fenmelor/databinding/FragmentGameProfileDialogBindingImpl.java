/*
 * Concrete binding for the profile dialog layout. mapBindings fills a 25-slot array from a
 * LinearLayout root, its ConstraintLayout child and 23 views found by id, and the private
 * constructor passes those 23 slots to the superclass in its parameter order. Slots 0 and 1 stay
 * here as linearRoot and contentLayout. The layout binds no data, so the only state is dirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class FragmentGameProfileDialogBindingImpl extends FragmentGameProfileDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    // layout view ids mapped to their binding indexes
    static {
        includedLayouts = null;
        // Each key is a view id and each value a slot in the 25-entry bindings array; slots 0 and
        // 1 are not listed here.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131365831, 2);
        viewIndexMap.put(2131362007, 3);
        viewIndexMap.put(2131363434, 4);
        // Slot 5 is the one entry named through R.id, and the superclass receives it as the
        // TextView stored in nameText.
        viewIndexMap.put(R.id.toolbar, 5);
        viewIndexMap.put(2131362687, 6);
        viewIndexMap.put(2131362611, 7);
        viewIndexMap.put(2131362610, 8);
        viewIndexMap.put(2131365720, 9);
        viewIndexMap.put(2131365214, 10);
        viewIndexMap.put(2131362369, 11);
        viewIndexMap.put(2131365221, 12);
        viewIndexMap.put(2131364635, 13);
        viewIndexMap.put(2131362244, 14);
        viewIndexMap.put(2131365078, 15);
        viewIndexMap.put(2131365498, 16);
        viewIndexMap.put(2131364233, 17);
        viewIndexMap.put(2131362243, 18);
        viewIndexMap.put(2131362241, 19);
        viewIndexMap.put(2131362242, 20);
        viewIndexMap.put(2131364636, 21);
        viewIndexMap.put(2131362615, 22);
        viewIndexMap.put(2131362631, 23);
        viewIndexMap.put(2131364584, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long dirtyFlags = -1;

    public FragmentGameProfileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIndexMap));
    }
    private FragmentGameProfileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 becomes
        // backgroundView, slot 8 avatarImage and slot 2 footerDivider.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.lee.module_base.view.NiceImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.fenmelor.room.view.gift.GiftShowView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (com.fenmelor.user.view.SendGiftPanel) bindings[24]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        // Slot 1 has no id entry, so mapBindings fills it from the view's binding tag, which is
        // cleared next just as the root's was.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first executeBindings, which has no views to
        // update and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
