/*
 * Holds twenty public view fields for one feed layout: images, three clickable cards, two divider
 * views, two text views, a ViewSwitcher, a MagicIndicator, a DatingPlaneView and an RtlViewPager.
 * It offers the same bind and inflate factory set as the other bindings in this package, all tied
 * to one layout resource id. A subclass resolves the views and passes them positionally to the
 * protected constructor, which stores them. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.DatingPlaneView;
import com.lee.module_base.view.ClickConstraintLayout;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatarImage;

  /**
   * The implementation fills this from slot 0 of its bindings array, which is the layout's root
   * view.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Comes from slot 21. The RelativeLayout in slot 20 is passed to the constructor alongside it.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NiceImageView coverImage;

  @NonNull
  public final NiceImageView bannerImage;

  @NonNull
  public final NiceImageView thumbnailImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The three cards come from slots 12, 9 and 16, in that order, so their numbering does not
   * follow slot order.
   */
  @NonNull
  public final ClickConstraintLayout firstCard;

  @NonNull
  public final ClickConstraintLayout secondCard;

  @NonNull
  public final ClickConstraintLayout thirdCard;

  /**
   * Plain View instances from slots 18 and 4 (secondDivider), typed as View rather than a widget
   * subclass.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Comes from slot 17 of the implementation's bindings array.
   */
  @NonNull
  public final ViewSwitcher textSwitcher;

  @NonNull
  public final ClickImageView actionImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DatingPlaneView datingPlaneView;

  /**
   * Comes from slot 23, the highest slot of the 24-entry bindings array.
   */
  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Parameters are positional. The implementation passes a cast of one bindings slot for each
   * parameter in exactly this order, so inserting or reordering a parameter shifts every later
   * view into the wrong field or makes a cast fail.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView avatarImage, LinearLayoutCompat linearLayout, ImageView imageView,
      ImageView backgroundImage, MagicIndicator magicIndicator, RelativeLayout indicatorContainer,
      NiceImageView coverImage, NiceImageView bannerImage, NiceImageView thumbnailImage,
      ImageView iconImage, ImageView leftIcon, ImageView rightIcon, ClickConstraintLayout firstCard,
      ClickConstraintLayout secondCard, ClickConstraintLayout thirdCard, View firstDivider,
      LinearLayoutCompat linearLayout2, View secondDivider, TextView titleText,
      ViewSwitcher textSwitcher, ClickImageView actionImage, TextView subtitleText,
      DatingPlaneView datingPlaneView, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.linearLayout = linearLayout;
    this.backgroundImage = backgroundImage;
    this.magicIndicator = magicIndicator;
    this.coverImage = coverImage;
    this.bannerImage = bannerImage;
    this.thumbnailImage = thumbnailImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.textSwitcher = textSwitcher;
    this.actionImage = actionImage;
    this.subtitleText = subtitleText;
    this.datingPlaneView = datingPlaneView;
    this.viewPager = viewPager;
  }

  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the helper builds for this layout id is a
    // FragmentFeedBinding.
    return (FragmentFeedBinding)bind(component, view, 2131558784);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view.
    return (FragmentFeedBinding)inflateInternal(inflater, 2131558784, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller places the root view into a
    // container later.
    return (FragmentFeedBinding)inflateInternal(inflater, 2131558784, null, false, component);
  }
}
