/*
 * Gives the user-profile screen a typed, final reference to each of its fifty-six view fields and
 * exposes static helpers that inflate or bind the activity_user_profile layout as this type. The
 * protected constructor copies its view arguments into those fields in one pass after the
 * ViewDataBinding super call. The component-free inflate and bind overloads forward to the
 * deprecated component-taking ones with DataBindingUtil's default component. Those call
 * inflateInternal, or the base bind, with this layout's id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.room.view.RankTopView;
import com.fenmelor.room.view.gift.GiftShowView;
import com.fenmelor.user.view.PendantView2;
import com.fenmelor.user.view.SendGiftPanel;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.ThreeMedalView;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding base for layout activity_user_profile: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityUserProfileBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView browseNum;

  /**
   * clAddBuddy, clContentAll, clGiftGiving and clLike are the ConstraintLayout fields.
   */
  @NonNull
  public final ConstraintLayout clAddBuddy;

  @NonNull
  public final ConstraintLayout clContentAll;

  @NonNull
  public final ConstraintLayout clGiftGiving;

  @NonNull
  public final ConstraintLayout clLike;

  /**
   * Despite the cl prefix shared with the ConstraintLayout fields around it, this one is a
   * TextView.
   */
  @NonNull
  public final TextView clLikeGiving;

  /**
   * clToolbar and toolbar are separate BaseToolBar fields, so code must pick the one it means.
   */
  @NonNull
  public final BaseToolBar clToolbar;

  /**
   * Typed as plain View, like dynamic, glory, layoutCharm, layoutFamily, layoutRich, likePoint,
   * nobleLl, profile and vStatusBar; any widget-specific call needs a cast.
   */
  @NonNull
  public final View copyId;

  @NonNull
  public final CountryView countryView;

  @NonNull
  public final View dynamic;

  @NonNull
  public final FrameLayout flBanView;

  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final View glory;

  /**
   * indicatorContainer, flBanView and sendGiftLayout are the only FrameLayout fields.
   */
  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCharmLevel;

  @NonNull
  public final ImageView ivCpBg;

  @NonNull
  public final ImageView ivCpCover;

  @NonNull
  public final ImageView ivCpHead;

  @NonNull
  public final ImageView ivFirstRecharge;

  /**
   * UserHeadImage rather than ImageView, unlike the other iv fields.
   */
  @NonNull
  public final UserHeadImage ivHeadIcon;

  @NonNull
  public final ImageView ivNameplateIcon;

  @NonNull
  public final ImageView ivNameplateLine;

  @NonNull
  public final ImageView ivRichLevel;

  @NonNull
  public final View layoutCharm;

  @NonNull
  public final View layoutFamily;

  @NonNull
  public final View layoutRich;

  @NonNull
  public final ImageView levelView;

  @NonNull
  public final View likePoint;

  @NonNull
  public final ThreeMedalView medalView;

  @NonNull
  public final View nobleLl;

  @NonNull
  public final ImageView nobleSign;

  @NonNull
  public final ImageView nobleView;

  @NonNull
  public final View profile;

  @NonNull
  public final SexAgeView rvAge;

  @NonNull
  public final FrameLayout sendGiftLayout;

  @NonNull
  public final SendGiftPanel sendGiftPanel;

  @NonNull
  public final SVGAImageView svgaScreenAnim;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvAddBuddy;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvGoodBt;

  /**
   * tvId and tvNickname share the NikeNameTextView type, while the other tv fields are TextView or
   * RankTopView.
   */
  @NonNull
  public final NikeNameTextView tvId;

  @NonNull
  public final TextView tvIndividualitySignature;

  @NonNull
  public final NikeNameTextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final RankTopView tvRankTopCharm;

  @NonNull
  public final RankTopView tvRankTopRich;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final TextView tvWealthValue;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final PendantView2 viewPendant;

  /**
   * Parameters are positional, in the same order as the fields, and many share types such as View,
   * ImageView and TextView, so passing two of them in the wrong order still compiles but wires the
   * wrong views into the public fields.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BadgeView badgeView, TextView browseNum, ConstraintLayout clAddBuddy,
      ConstraintLayout clContentAll, ConstraintLayout clGiftGiving, ConstraintLayout clLike,
      TextView clLikeGiving, BaseToolBar clToolbar, View copyId, CountryView countryView,
      View dynamic, FrameLayout flBanView, GiftShowView giftShowView, View glory,
      FrameLayout indicatorContainer, ImageView ivBackground, ImageView ivCharmLevel,
      ImageView ivCpBg, ImageView ivCpCover, ImageView ivCpHead, ImageView ivFirstRecharge,
      UserHeadImage ivHeadIcon, ImageView ivNameplateIcon, ImageView ivNameplateLine,
      ImageView ivRichLevel, View layoutCharm, View layoutFamily, View layoutRich,
      ImageView levelView, View likePoint, ThreeMedalView medalView, View nobleLl,
      ImageView nobleSign, ImageView nobleView, View profile, SexAgeView rvAge,
      FrameLayout sendGiftLayout, SendGiftPanel sendGiftPanel, SVGAImageView svgaScreenAnim,
      BaseToolBar toolbar, TextView tvAddBuddy, TextView tvCharmValue, TextView tvFamilyName,
      TextView tvGoodBt, NikeNameTextView tvId, TextView tvIndividualitySignature,
      NikeNameTextView tvNickname, TextView tvOnline, RankTopView tvRankTopCharm,
      RankTopView tvRankTopRich, TextView tvUserState, TextView tvWealthValue, View vStatusBar,
      RtlViewPager viewPager, PendantView2 viewPendant) {
    // Must come first, as Java requires, so none of the view fields is set yet while the
    // superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.badgeView = badgeView;
    this.browseNum = browseNum;
    this.clAddBuddy = clAddBuddy;
    this.clContentAll = clContentAll;
    this.clGiftGiving = clGiftGiving;
    this.clLike = clLike;
    this.clLikeGiving = clLikeGiving;
    this.clToolbar = clToolbar;
    this.copyId = copyId;
    this.countryView = countryView;
    this.dynamic = dynamic;
    this.flBanView = flBanView;
    this.giftShowView = giftShowView;
    this.glory = glory;
    this.indicatorContainer = indicatorContainer;
    this.ivBackground = ivBackground;
    this.ivCharmLevel = ivCharmLevel;
    this.ivCpBg = ivCpBg;
    this.ivCpCover = ivCpCover;
    this.ivCpHead = ivCpHead;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivHeadIcon = ivHeadIcon;
    this.ivNameplateIcon = ivNameplateIcon;
    this.ivNameplateLine = ivNameplateLine;
    this.ivRichLevel = ivRichLevel;
    this.layoutCharm = layoutCharm;
    this.layoutFamily = layoutFamily;
    this.layoutRich = layoutRich;
    this.levelView = levelView;
    this.likePoint = likePoint;
    this.medalView = medalView;
    this.nobleLl = nobleLl;
    this.nobleSign = nobleSign;
    this.nobleView = nobleView;
    this.profile = profile;
    this.rvAge = rvAge;
    this.sendGiftLayout = sendGiftLayout;
    this.sendGiftPanel = sendGiftPanel;
    this.svgaScreenAnim = svgaScreenAnim;
    this.toolbar = toolbar;
    this.tvAddBuddy = tvAddBuddy;
    this.tvCharmValue = tvCharmValue;
    this.tvFamilyName = tvFamilyName;
    this.tvGoodBt = tvGoodBt;
    this.tvId = tvId;
    this.tvIndividualitySignature = tvIndividualitySignature;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvRankTopCharm = tvRankTopCharm;
    this.tvRankTopRich = tvRankTopRich;
    this.tvUserState = tvUserState;
    this.tvWealthValue = tvWealthValue;
    this.vStatusBar = vStatusBar;
    this.viewPager = viewPager;
    // All fields are final, so these references never change after construction.
    this.viewPendant = viewPendant;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app's default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; with it false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent, attachToRoot false and the default component.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout attributes are not applied as layout params until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; unlike inflate, the result carries no
    // NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type relies on the mapper returning the binding class registered for
   * activity_user_profile.
   */
  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
