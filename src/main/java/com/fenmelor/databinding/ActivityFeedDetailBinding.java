/*
 * Abstract binding holder for a large detail layout. It stores many views as final fields: text
 * and count labels, input fields, action ImageViews, a nine-photo grid, two RecyclerViews, a
 * SmartRefreshLayout, two gift views, a gift panel and two toolbars. Instances come from the
 * static inflate and bind factories, which all pass one layout constant to ViewDataBinding. A
 * concrete subclass supplies every view positionally through the protected constructor, and most
 * fields simply copy the matching parameter.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.fenmelor.room.view.gift.GiftShowView;
import com.fenmelor.user.view.SendGiftPanel;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.ClickTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFeedDetailBinding extends ViewDataBinding {
  /**
   * topDivider and bottomDivider are plain Views, so any View subclass may be passed for them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * commentInput and inputEdit are separate EditText fields, each filled from its own constructor
   * parameter.
   */
  @NonNull
  public final EditText commentInput;

  /**
   * giftShowView and giftAnimView are both GiftShowView. Each holds whatever view the subclass
   * passes in its position.
   */
  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RoundedImageView authorAvatar;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BGANinePhotoLayout photoLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SendGiftPanel giftPanel;

  /**
   * toolBar and titleBar are both BaseToolBar fields, set from two different parameters.
   */
  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final ClickTextView followButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout feedLayout;

  @NonNull
  public final GiftShowView giftAnimView;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeLabel;

  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final FrameLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final BaseToolBar titleBar;

  /**
   * The constructor takes more views than it stores, and the extra layout parameters are not kept
   * as fields. Many parameters share a type (TextView, ImageView, FrameLayout, EditText), so
   * swapping two same-typed arguments in the subclass call compiles but binds the wrong view. Keep
   * the parameter order and the subclass call in step.
   */
  protected ActivityFeedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, EditText commentInput, GiftShowView giftShowView,
      ImageView moreButton, RoundedImageView authorAvatar, ImageView likeButton,
      ImageView shareButton, ImageView collectButton, ImageView backButton, AppBarLayout appbarLayout,
      ConstraintLayout bottomInputLayout, LinearLayout bottomToolbar, FrameLayout commentContentLayout,
      CoordinatorLayout coordinatorLayout, ConstraintLayout detailContentLayout,
      LinearLayout footLayout, BGANinePhotoLayout photoLayout, RelativeLayout headInfoLayout,
      RelativeLayout headLayout, RecyclerView commentList, SmartRefreshLayout refreshLayout,
      SendGiftPanel giftPanel, BaseToolBar toolBar, TextView authorName, TextView publishTime,
      TextView contentText, TextView likeCountText, TextView commentCountText,
      TextView shareCountText, TextView collectCountText, ClickTextView followButton,
      ImageView avatarImage,
      FrameLayout bottomLayout,
      FrameLayout feedLayout,
      GiftShowView giftAnimView,
      TextView giftButton,
      TextView giftCountText,
      EditText inputEdit,
      ImageView likeIcon,
      TextView likeLabel,
      RecyclerView likeRecyclerView,
      TextView nicknameText,
      FrameLayout noticeLayout,
      TextView noticeText,
      TextView replyCountText,
      ImageView roleIcon,
      TextView sendButton,
      FrameLayout stateLayout,
      TextView timeText,
      BaseToolBar titleBar) {
    // Every field is assigned exactly once before the constructor returns, so the order of the
    // assignments below does not affect the result.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bottomLayout = bottomLayout;
    this.feedLayout = feedLayout;
    this.giftAnimView = giftAnimView;
    this.giftButton = giftButton;
    this.giftCountText = giftCountText;
    this.inputEdit = inputEdit;
    this.likeIcon = likeIcon;
    this.likeLabel = likeLabel;
    this.likeRecyclerView = likeRecyclerView;
    this.nicknameText = nicknameText;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.replyCountText = replyCountText;
    this.roleIcon = roleIcon;
    this.sendButton = sendButton;
    this.stateLayout = stateLayout;
    this.timeText = timeText;
    this.titleBar = titleBar;
    // These fields copy parameters of the same name directly.
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.commentInput = commentInput;
    this.giftShowView = giftShowView;
    this.moreButton = moreButton;
    this.authorAvatar = authorAvatar;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.collectButton = collectButton;
    this.backButton = backButton;
    this.coordinatorLayout = coordinatorLayout;
    // bottomBar takes the footLayout parameter, because this field's name differs from its
    // parameter's.
    this.bottomBar = footLayout;
    this.photoLayout = photoLayout;
    this.headerLayout = headInfoLayout;
    this.footerLayout = headLayout;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.giftPanel = giftPanel;
    this.toolBar = toolBar;
    this.authorName = authorName;
    this.publishTime = publishTime;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.collectCountText = collectCountText;
    this.followButton = followButton;
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default DataBindingComponent and delegates, so every non-deprecated inflate ends
    // in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload, so the
    // caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout constant is used by both inflate overloads and by bind. All three must
    // agree, or inflation and binding would resolve different layouts.
    return ViewDataBinding.<ActivityFeedDetailBinding>inflateInternal(inflater, 2131558463, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedDetailBinding>inflateInternal(inflater, 2131558463, null, false, component);
  }

  public static ActivityFeedDetailBinding bind(@NonNull View view) {
    // Binds to an already inflated view with the default component, without creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast to this class.
    return (ActivityFeedDetailBinding)bind(component, view, 2131558463);
  }
}
