/*
 * Builds the concrete dialog_ferris binding. A static table gives each of the 23 view ids a slot,
 * and mapBindings fills a 24-slot array from the root view. The private constructor casts each
 * slot into the base class fields, tags the root with this binding and requests a first rebind.
 * After that, the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, always under the instance lock.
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
 * Binding for layout dialog_ferris. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class DialogFerrisBindingImpl extends DialogFerrisBinding {

    /**
     * Null because no included layouts are registered for mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance. Slots must be unique and
        // run from 1 to 23 without gaps so they match the indices the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.btRecharge, 1);
        sViewsWithIds.put(R.id.flCountdown, 2);
        sViewsWithIds.put(R.id.flWheels, 3);
        sViewsWithIds.put(R.id.idleIcon, 4);
        sViewsWithIds.put(R.id.idleMask, 5);
        sViewsWithIds.put(R.id.idleTip, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.ivGoal, 8);
        sViewsWithIds.put(R.id.ivLeftOption, 9);
        sViewsWithIds.put(R.id.ivLogo, 10);
        sViewsWithIds.put(R.id.ivOdds, 11);
        sViewsWithIds.put(R.id.ivRecord, 12);
        sViewsWithIds.put(R.id.ivRightOption, 13);
        sViewsWithIds.put(R.id.ivTime, 14);
        sViewsWithIds.put(R.id.rvChip, 15);
        sViewsWithIds.put(R.id.rvPlayer, 16);
        sViewsWithIds.put(R.id.rvWinRecord, 17);
        sViewsWithIds.put(R.id.tvCountdown, 18);
        sViewsWithIds.put(R.id.tvDate, 19);
        sViewsWithIds.put(R.id.tvGoals, 20);
        sViewsWithIds.put(R.id.tvMoney, 21);
        sViewsWithIds.put(R.id.tvRound, 22);
        // 23 is the highest slot, which is why the public constructor asks mapBindings for 24
        // entries: 23 ids plus the root.
        sViewsWithIds.put(R.id.tvTip, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * mapBindings runs before any field exists and returns the filled array, which the private
     * constructor then unpacks.
     */
    public DialogFerrisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view class used under that id in dialog_ferris, such as
     * FerrisWheelView for slot 3. The local field count of 0 means no observable is ever
     * registered.
     */
    private DialogFerrisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.fenmelor.ferris.view.FerrisWheelView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // The cast succeeds only if the layout's root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapper used to recognise this layout. That check is already done by
        // the time this constructor runs.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules the first
        // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
