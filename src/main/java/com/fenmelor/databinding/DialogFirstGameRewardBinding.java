/*
 * Gives typed access to the views of a first-game reward dialog: two side images, two
 * SVGAImageView animation views, a title and a description. Static inflate and bind overloads use
 * DataBindingUtil's default component unless one is given, then pass the fixed layout id to
 * ViewDataBinding. A concrete subclass locates ten views and passes them to the protected
 * constructor, which keeps six of them as public fields under new names.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class DialogFirstGameRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final SVGAImageView effectAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final SVGAImageView rewardAnimation;

  /**
   * The argument order puts tvDes before tvTitle, both as TextView, so a subclass that swapped
   * them would compile and put the description view in titleText.
   */
  protected DialogFirstGameRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivLeft, ImageView ivRight, SVGAImageView svga,
      TextView tvDes, TextView tvTitle, LinearLayout linearLayout4, SVGAImageView svgaImage,
      Space space, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    // Renamed on the way in: leftImage from ivLeft, rightImage from ivRight and effectAnimation
    // from svga.
    this.leftImage = ivLeft;
    this.rightImage = ivRight;
    this.effectAnimation = svga;
    // titleText and descText are filled from the fifth and sixth view arguments, tvTitle and
    // tvDes, not in the order the fields are declared.
    this.titleText = tvTitle;
    this.descText = tvDes;
    // rewardAnimation is the second SVGAImageView argument, svgaImage, kept separate from
    // effectAnimation.
    this.rewardAnimation = svgaImage;
  }

  @NonNull
  public static DialogFirstGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null until set, and forwards to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFirstGameRewardBinding bind(@NonNull View view) {
    // Valid only for a view inflated from this same layout, since the binding is chosen by the
    // fixed layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads reach this one or the two-argument overload below with the same layout
    // id, and inflateInternal creates the binding registered for it.
    return ViewDataBinding.inflateInternal(inflater, 2131558642, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFirstGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogFirstGameRewardBinding>inflateInternal(inflater, 2131558642, null, false, component);
  }

  @Deprecated
  public static DialogFirstGameRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being of this type.
    return (DialogFirstGameRewardBinding)bind(component, view, 2131558642);
  }
}
