/*
 * Abstract binding type for a profile dialog layout, exposing nine of its views as public final
 * fields, with static bind and inflate factories tied to one layout id. The protected constructor
 * receives every view the layout maps, in a fixed order that a subclass must follow, and keeps the
 * nine it publishes. Factories without a component parameter use DataBindingUtil's default
 * component and pass through to the deprecated ones that take it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.view.gift.GiftShowView;
import com.fenmelor.user.view.SendGiftPanel;
import com.lee.module_base.view.NiceImageView;

public abstract class FragmentGameProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView iconImage;

  /**
   * firstDivider, secondDivider and footerDivider are plain Views, so only the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View footerDivider;

  /**
   * Arguments are positional, and the types alone do not tell the ImageViews, Views or TextViews
   * apart. Swapping two TextViews, for example, would swap nameText and levelText without a
   * compile error.
   */
  protected FragmentGameProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, LinearLayoutCompat biographyLayout,
      TextView biographyText, RecyclerView essayWallLayout, ConstraintLayout essayWallLabelLayout,
      LinearLayoutCompat essayWallTitleLayout, NiceImageView avatarImage, ImageView backImage,
      RecyclerView giftList, GiftShowView giftPlayShow, ConstraintLayout giftView,
      ImageView iconImage, ProgressBar levelProgress, SendGiftPanel sendGiftPanelView,
      View firstDivider, View secondDivider, TextView nameText, TextView userEssayNumText,
      TextView userFollowText, TextView levelText, TextView roomFollowText, TextView roomNumText,
      View footerDivider) {
    // The field count given here tells the superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.avatarImage = avatarImage;
    this.giftList = giftList;
    this.iconImage = iconImage;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.nameText = nameText;
    this.levelText = levelText;
    this.footerDivider = footerDivider;
  }

  public static FragmentGameProfileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameProfileDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGameProfileDialogBinding)bind(component, view, 2131558794);
  }

  @Deprecated
  @NonNull
  public static FragmentGameProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGameProfileDialogBinding)inflateInternal(inflater, 2131558794, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and the layout parameters of the
    // layout's root element are dropped.
    return (FragmentGameProfileDialogBinding)inflateInternal(inflater, 2131558794, null, false, component);
  }
}
