/*
 * Holds typed handles to the views of the friend-circle detail layout, plus static factories that
 * produce a binding for it. Each bind or inflate overload either supplies the default binding
 * component or takes one from the caller. It then hands the view or inflater to ViewDataBinding
 * with one fixed layout constant and casts the result to this type. The concrete subclass locates
 * the views and passes them to the protected constructor, which copies them into final fields that
 * stay fixed for the life of the binding.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.user.view.SendGiftPanel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityFriendCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BackEditText commentInput;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconForward;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  @NonNull
  public final ExpandableTextView2 contentText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final SendGiftPanel giftPanel;

  @NonNull
  public final View iconNotice;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The fields from here down to shareButton are filled from the trailing block of constructor
   * parameters after viewPager, not from the earlier positional ones.
   */
  @NonNull
  public final EditText closeInput;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView emojiButton;

  @NonNull
  public final KPSwitchPanelLinearLayout emojiPanelRoot;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView mentionButton;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView pictureButton;

  @NonNull
  public final ExpandableTextView2 replyContent;

  @NonNull
  public final ImageView replyHead;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final FrameLayout replyImageLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView shareButton;

  /**
   * Takes every located view as a positional argument. Many arguments share a type, so a subclass
   * that swaps two ImageViews still compiles but wires the wrong views; the subclass's argument
   * order must follow this parameter list exactly. _localFieldCount goes to the base class, which
   * sizes its tracking of observed fields from it, and the shown subclass passes 0.
   */
  protected ActivityFriendCircleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout friendCircleDetailAppBar, LinearLayout authorLayout,
      ImageView backImage, ImageView menuImage, ConstraintLayout headerLayout,
      CoordinatorLayout layoutContainer, BackEditText commentInput, LinearLayout commentLayout,
      LinearLayout sendLayout, View divider, ConstraintLayout bottomLayout, ImageView likeIcon,
      ImageView iconComment, ImageView iconForward, ImageView iconMore, ConstraintLayout rootLayout,
      ImageView iconAt, TextView iconArrow, KPSwitchPanelLinearLayout panelLayout,
      LinearLayout topicLayout, ExpandableTextView2 contentText, RoundedImageView avatarImage,
      SendGiftPanel giftPanel, LinearLayout contentLayout, View iconNotice,
      ClickImageView toolBackButton, ImageView playIcon, ImageView closeIcon,
      TextView toolbarTitle, CollapsingToolbarLayout collapsingToolbar, Toolbar detailToolbar,
      RtlViewPager viewPager,
      EditText closeInput,
      ImageView deleteImage,
      TextView emojiButton,
      KPSwitchPanelLinearLayout emojiPanelRoot,
      FrameLayout inputLayout,
      TextView mentionButton,
      TextView moreButton,
      TextView pictureButton,
      ExpandableTextView2 replyContent,
      ImageView replyHead,
      ImageView replyImage,
      FrameLayout replyImageLayout,
      TextView sendButton,
      TextView shareButton) {
    // Java requires the base constructor to run before any field is assigned; it records the
    // component, the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeInput = closeInput;
    this.deleteImage = deleteImage;
    this.emojiButton = emojiButton;
    this.emojiPanelRoot = emojiPanelRoot;
    this.inputLayout = inputLayout;
    this.mentionButton = mentionButton;
    this.moreButton = moreButton;
    this.pictureButton = pictureButton;
    this.replyContent = replyContent;
    this.replyHead = replyHead;
    this.replyImage = replyImage;
    this.replyImageLayout = replyImageLayout;
    this.sendButton = sendButton;
    this.shareButton = shareButton;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.commentInput = commentInput;
    this.divider = divider;
    this.likeIcon = likeIcon;
    this.iconComment = iconComment;
    this.iconForward = iconForward;
    this.iconMore = iconMore;
    this.rootLayout = rootLayout;
    this.panelLayout = panelLayout;
    this.contentText = contentText;
    this.avatarImage = avatarImage;
    this.giftPanel = giftPanel;
    this.iconNotice = iconNotice;
    this.playIcon = playIcon;
    this.closeIcon = closeIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
  }

  /**
   * Binds an already inflated view with the default component; the view must be the root of this
   * layout, because the lookup uses the same constant as inflate.
   */
  public static ActivityFriendCircleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under an optional parent; with attachToRoot true the new tree is added to root, while
   * the binding's root is still the layout's own top view.
   */
  @NonNull
  public static ActivityFriendCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendCircleDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This constant must match the one in every inflate overload, or a view produced by inflate
    // could not be bound back to this type.
    return (ActivityFriendCircleDetailBinding)ViewDataBinding.bind(bindingComponent, view, 2131558470);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityFriendCircleDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131558470, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFriendCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not resolved against
    // a container, so the caller must supply layout params when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, the same as the three-argument overload would with no parent; bind
    // and inflate stay interchangeable only while all four paths use one constant.
    return (ActivityFriendCircleDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131558470, null, false, bindingComponent);
  }
}
