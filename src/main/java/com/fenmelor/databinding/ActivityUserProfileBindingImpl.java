/*
 * Binds the user-profile screen layout to its view fields. A static table gives 56 view ids slots
 * 1 to 56, and mapBindings fills a 57-slot array from the inflated tree. The private constructor
 * passes each slot, cast to its view class, to the base class fields in slot order. Construction
 * ends by tagging the root and calling invalidateAll, which marks the binding dirty and asks for a
 * rebind. executeBindings then only resets mDirtyFlags, under the same lock that invalidateAll and
 * hasPendingBindings use.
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
 * Binding for layout activity_user_profile. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings has no included layouts to resolve into nested bindings.
        sIncludes = null;
        // Built once when the class loads and never written after this block, so every instance
        // shares the same id-to-slot table that mapBindings reads while it walks the view tree.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.badgeView, 2);
        sViewsWithIds.put(R.id.browseNum, 3);
        sViewsWithIds.put(R.id.cl_add_buddy, 4);
        sViewsWithIds.put(R.id.clContentAll, 5);
        sViewsWithIds.put(R.id.cl_gift_giving, 6);
        sViewsWithIds.put(R.id.clLike, 7);
        sViewsWithIds.put(R.id.clLikeGiving, 8);
        sViewsWithIds.put(R.id.clToolbar, 9);
        sViewsWithIds.put(R.id.copyId, 10);
        sViewsWithIds.put(R.id.countryView, 11);
        sViewsWithIds.put(R.id.dynamic, 12);
        sViewsWithIds.put(R.id.flBanView, 13);
        sViewsWithIds.put(R.id.giftShowView, 14);
        sViewsWithIds.put(R.id.glory, 15);
        sViewsWithIds.put(R.id.indicatorContainer, 16);
        sViewsWithIds.put(R.id.ivBackground, 17);
        sViewsWithIds.put(R.id.ivCharmLevel, 18);
        sViewsWithIds.put(R.id.ivCpBg, 19);
        sViewsWithIds.put(R.id.ivCpCover, 20);
        sViewsWithIds.put(R.id.ivCpHead, 21);
        sViewsWithIds.put(R.id.ivFirstRecharge, 22);
        sViewsWithIds.put(R.id.iv_head_icon, 23);
        sViewsWithIds.put(R.id.ivNameplateIcon, 24);
        sViewsWithIds.put(R.id.ivNameplateLine, 25);
        sViewsWithIds.put(R.id.ivRichLevel, 26);
        sViewsWithIds.put(R.id.layout_charm, 27);
        sViewsWithIds.put(R.id.layoutFamily, 28);
        sViewsWithIds.put(R.id.layout_rich, 29);
        sViewsWithIds.put(R.id.levelView, 30);
        sViewsWithIds.put(R.id.likePoint, 31);
        sViewsWithIds.put(R.id.medalView, 32);
        sViewsWithIds.put(R.id.nobleLl, 33);
        sViewsWithIds.put(R.id.nobleSign, 34);
        sViewsWithIds.put(R.id.nobleView, 35);
        sViewsWithIds.put(R.id.profile, 36);
        sViewsWithIds.put(R.id.rvAge, 37);
        sViewsWithIds.put(R.id.sendGiftLayout, 38);
        sViewsWithIds.put(R.id.sendGiftPanel, 39);
        sViewsWithIds.put(R.id.svgaScreenAnim, 40);
        sViewsWithIds.put(R.id.toolbar, 41);
        sViewsWithIds.put(R.id.tvAddBuddy, 42);
        sViewsWithIds.put(R.id.tvCharmValue, 43);
        sViewsWithIds.put(R.id.tvFamilyName, 44);
        sViewsWithIds.put(R.id.tvGoodBt, 45);
        sViewsWithIds.put(R.id.tvId, 46);
        sViewsWithIds.put(R.id.tvIndividualitySignature, 47);
        sViewsWithIds.put(R.id.tvNickname, 48);
        sViewsWithIds.put(R.id.tvOnline, 49);
        sViewsWithIds.put(R.id.tvRankTopCharm, 50);
        sViewsWithIds.put(R.id.tvRankTopRich, 51);
        sViewsWithIds.put(R.id.tvUserState, 52);
        sViewsWithIds.put(R.id.tvWealthValue, 53);
        sViewsWithIds.put(R.id.vStatusBar, 54);
        sViewsWithIds.put(R.id.viewPager, 55);
        sViewsWithIds.put(R.id.viewPendant, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 57 is the slot count: root slot 0 plus slots 1 to 56 from sViewsWithIds. A new id
        // given slot 57 without raising this number would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable object is tracked. Each cast must
        // match the real class of the view that has that id, and the order must match the base
        // constructor's parameters. If a layout change swaps a view's type, the cast fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.fenmelor.widget.BadgeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[9]
            , (android.view.View) bindings[10]
            , (com.lee.module_base.widget.CountryView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.fenmelor.room.view.gift.GiftShowView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.lee.module_base.widget.UserHeadImage) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[31]
            , (com.fenmelor.widget.ThreeMedalView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[36]
            , (com.lee.module_base.widget.SexAgeView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (com.fenmelor.user.view.SendGiftPanel) bindings[39]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[40]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (com.fenmelor.room.view.RankTopView) bindings[50]
            , (com.fenmelor.room.view.RankTopView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.view.View) bindings[54]
            , (com.lee.module_base.view.RtlViewPager) bindings[55]
            , (com.fenmelor.user.view.PendantView2) bindings[56]
            );
        // Slot 0 holds the root LinearLayout, which is why the table's slots start at 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that the mapper read to choose this binding class; setRootTag
        // then stores this binding on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are set. The starting value of -1 already counts as dirty;
        // this call sets the flag to 1 and schedules executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag rather than OR-ing bits into it, because a single bit stands for the whole
     * binding. requestRebind then queues executeBindings through the library.
     */
    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so another thread never sees a half-written 64-bit
        // flag.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, because the flag starts at -1 and
     * invalidateAll sets it to 1.
     */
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

    /**
     * With a local field count of 0, nothing is registered to call this, and returning false means
     * no change in an observed object requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so a rebind only resets the flag. hasPendingBindings
     * then reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
