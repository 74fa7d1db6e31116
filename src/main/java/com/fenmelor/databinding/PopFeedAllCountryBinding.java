/*
 * Holds typed references to a layout that combines a pager, a MagicIndicator strip, a list and a
 * set of image, text and card views, with static inflate and bind helpers for it. The constructor
 * takes six leading views by position and eighteen more by name, and copies them into public final
 * fields that callers use directly. All inflate and bind overloads end in inflateInternal or bind
 * with one shared layout id literal, so the three literals must change together.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PopFeedAllCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View datingPlaneView;

  @NonNull
  public final View firstCard;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View secondCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewSwitcher textSwitcher;

  @NonNull
  public final View thirdCard;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The parameter order is the contract with the subclass that fills it: the first six are
   * positional and the rest match field names. The field frameLayout is assigned from
   * frameLayout2, the fourth argument. In the subclass that argument is slot 0, the root
   * FrameLayout, which is why the subclass clears frameLayout's tag.
   */
  protected PopFeedAllCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, FrameLayout frameLayout, RecyclerView recyclerView,
      FrameLayout frameLayout2, ImageView imageView, View view,
      ImageView actionImage,
      ImageView avatarImage,
      ImageView backgroundImage,
      ImageView bannerImage,
      ImageView coverImage,
      View datingPlaneView,
      View firstCard,
      View firstDivider,
      ImageView leftIcon,
      MagicIndicator magicIndicator,
      ImageView rightIcon,
      View secondCard,
      TextView subtitleText,
      ViewSwitcher textSwitcher,
      View thirdCard,
      ImageView thumbnailImage,
      TextView titleText,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.coverImage = coverImage;
    this.datingPlaneView = datingPlaneView;
    this.firstCard = firstCard;
    this.firstDivider = firstDivider;
    this.leftIcon = leftIcon;
    this.magicIndicator = magicIndicator;
    this.rightIcon = rightIcon;
    this.secondCard = secondCard;
    this.subtitleText = subtitleText;
    this.textSwitcher = textSwitcher;
    this.thirdCard = thirdCard;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.viewPager = viewPager;
    // These five fields are declared below the constructor but are final, so each must be assigned
    // exactly once here.
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout2;
    this.imageView = imageView;
    this.view = view;
  }

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  @NonNull
  public static PopFeedAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here must equal the ones in the other inflate overload and in bind.
   */
  @Deprecated
  @NonNull
  public static PopFeedAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopFeedAllCountryBinding>inflateInternal(inflater, 2131559327, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static PopFeedAllCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopFeedAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopFeedAllCountryBinding>inflateInternal(inflater, 2131559327, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component and casts the result to this type.
   */
  public static PopFeedAllCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFeedAllCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopFeedAllCountryBinding)bind(component, view, 2131559327);
  }
}
