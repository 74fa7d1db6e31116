/*
 * Connects the views of layout activity_invitation2 to the fields of its binding base. A static
 * table maps each view id to a slot, and mapBindings fills a 21-slot array from the inflated root
 * in one walk. The private constructor then hands slots 1 to 20 to the base constructor in that
 * order. There are no variables or observed fields, so the only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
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
 * Binding for layout activity_invitation2. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityInvitation2BindingImpl extends ActivityInvitation2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.btnCollect, 1);
        // Each slot number must match the index the private constructor reads for that field;
        // swapping two slots puts the wrong view in a field or fails its cast.
        sViewsWithIds.put(R.id.btnCopyCode, 2);
        sViewsWithIds.put(R.id.btnInputInviteCode, 3);
        sViewsWithIds.put(R.id.btnInviteEarn, 4);
        sViewsWithIds.put(R.id.btnInviteFriend, 5);
        sViewsWithIds.put(R.id.btnInviteUpgrade, 6);
        sViewsWithIds.put(R.id.layoutTopInvite, 7);
        sViewsWithIds.put(R.id.topInviteMarquee, 8);
        sViewsWithIds.put(R.id.tvDiamondCount, 9);
        sViewsWithIds.put(R.id.tvDiamondFirstIntro, 10);
        sViewsWithIds.put(R.id.tvGoldCount, 11);
        sViewsWithIds.put(R.id.tvGoldFirstIntro, 12);
        sViewsWithIds.put(R.id.tvIndirectDiamond, 13);
        sViewsWithIds.put(R.id.tvIndirectRechargeGold, 14);
        sViewsWithIds.put(R.id.tvInviteCode, 15);
        sViewsWithIds.put(R.id.tvInviteMemberCount, 16);
        sViewsWithIds.put(R.id.tvOtherFriendIntro, 17);
        sViewsWithIds.put(R.id.tvReceiveDiamondCount, 18);
        sViewsWithIds.put(R.id.tvReceiveGoldCount, 19);
        sViewsWithIds.put(R.id.tvUpgradeTip, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityInvitation2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root in slot 0 plus the 20 ids in the table, so the highest
        // index, 20, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityInvitation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; there are none, which is why onFieldChange
        // never reports a change. Each cast must match the view class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later DataBindingUtil lookup on the view returns
        // it.
        setRootTag(root);
        // mDirtyFlags already starts at -1, so hasPendingBindings is true even before this first
        // request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is posted rather than run here, so several invalidations before it runs
        // collapse into one executeBindings.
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
            // Written under the same lock as invalidateAll, so a long write is never seen
            // half-done by hasPendingBindings; no view needs updating.
            mDirtyFlags = 0;
        }
    }
}
