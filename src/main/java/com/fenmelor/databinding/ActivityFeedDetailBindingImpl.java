/*
 * Builds the concrete binding for activity_feed_detail. A static table gives each of the 51 view
 * ids a slot from 1 to 51. The public constructor has ViewDataBinding.mapBindings walk the root's
 * tree into a 52-slot array, and the private constructor casts each slot into the matching
 * parameter of the superclass constructor. It then clears the root's layout tag, attaches the
 * binding to the root and marks itself dirty. Since the layout binds no expressions, each rebind
 * only resets mDirtyFlags, and every read or write of that flag holds the binding's monitor.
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
 * Binding for layout activity_feed_detail. It declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class ActivityFeedDetailBindingImpl extends ActivityFeedDetailBinding {

    /**
     * Null because no included layouts need bindings of their own, so mapBindings only matches
     * ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay distinct and contiguous from 1 to 51, since the constructor reads
        // bindings[1] through bindings[51] by position; moving an entry here means moving its cast
        // to the same position below.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.bottomDivider, 2);
        sViewsWithIds.put(R.id.commentInput, 3);
        // giftShowView (slot 4) and giftAnimView (slot 36) are different ids cast to the same view
        // class, so each slot holds its own view.
        sViewsWithIds.put(R.id.giftShowView, 4);
        sViewsWithIds.put(R.id.moreButton, 5);
        sViewsWithIds.put(R.id.authorAvatar, 6);
        sViewsWithIds.put(R.id.likeButton, 7);
        sViewsWithIds.put(R.id.shareButton, 8);
        sViewsWithIds.put(R.id.collectButton, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.appbarLayout, 11);
        sViewsWithIds.put(R.id.bottomInputLayout, 12);
        sViewsWithIds.put(R.id.bottomToolbar, 13);
        sViewsWithIds.put(R.id.commentContentLayout, 14);
        sViewsWithIds.put(R.id.coordinatorLayout, 15);
        sViewsWithIds.put(R.id.detailContentLayout, 16);
        sViewsWithIds.put(R.id.bottomBar, 17);
        sViewsWithIds.put(R.id.photoLayout, 18);
        sViewsWithIds.put(R.id.headerLayout, 19);
        sViewsWithIds.put(R.id.footerLayout, 20);
        sViewsWithIds.put(R.id.commentList, 21);
        sViewsWithIds.put(R.id.refreshLayout, 22);
        sViewsWithIds.put(R.id.giftPanel, 23);
        // toolBar (slot 24) and titleBar (slot 51) are both cast to the same toolbar class but are
        // separate views under separate ids.
        sViewsWithIds.put(R.id.toolBar, 24);
        sViewsWithIds.put(R.id.authorName, 25);
        sViewsWithIds.put(R.id.publishTime, 26);
        sViewsWithIds.put(R.id.contentText, 27);
        sViewsWithIds.put(R.id.likeCountText, 28);
        sViewsWithIds.put(R.id.commentCountText, 29);
        sViewsWithIds.put(R.id.shareCountText, 30);
        sViewsWithIds.put(R.id.collectCountText, 31);
        sViewsWithIds.put(R.id.followButton, 32);
        sViewsWithIds.put(R.id.avatarImage, 33);
        sViewsWithIds.put(R.id.bottomLayout, 34);
        sViewsWithIds.put(R.id.feedLayout, 35);
        sViewsWithIds.put(R.id.giftAnimView, 36);
        sViewsWithIds.put(R.id.giftButton, 37);
        sViewsWithIds.put(R.id.giftCountText, 38);
        sViewsWithIds.put(R.id.inputEdit, 39);
        sViewsWithIds.put(R.id.likeIcon, 40);
        sViewsWithIds.put(R.id.likeLabel, 41);
        sViewsWithIds.put(R.id.likeRecyclerView, 42);
        sViewsWithIds.put(R.id.nicknameText, 43);
        sViewsWithIds.put(R.id.noticeLayout, 44);
        sViewsWithIds.put(R.id.noticeText, 45);
        sViewsWithIds.put(R.id.replyCountText, 46);
        sViewsWithIds.put(R.id.roleIcon, 47);
        sViewsWithIds.put(R.id.sendButton, 48);
        sViewsWithIds.put(R.id.stateLayout, 49);
        sViewsWithIds.put(R.id.timeText, 50);
        sViewsWithIds.put(R.id.titleBar, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityFeedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the root's slot 0 plus the 51 id entries; titleBar at slot 51 needs an array of at
        // least this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private ActivityFeedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound; the casts run in slot
        // order, and each must match the class the layout declares for that id, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.fenmelor.room.view.gift.GiftShowView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[22]
            , (com.fenmelor.user.view.SendGiftPanel) bindings[23]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.lee.module_base.view.ClickTextView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (com.fenmelor.room.view.gift.GiftShowView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[51]
            );
        // Slot 0 is the root, a LinearLayout; that cast fails if the layout's root element changes
        // type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding; it
        // replaces the starting -1L with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only bit used, because the layout has no variables that would need bits
            // of their own.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due, whether it is the starting -1L or
            // the 1 set by invalidateAll.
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
        // With 0 local fields no observable is ever registered, so no change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
