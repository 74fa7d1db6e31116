/*
 * Declares the typed view holder for R.layout.view_ferris_top and exposes its icons, images, seat
 * views and text views as final fields set once at construction. Static factories either inflate
 * the layout or wrap an existing view. The shorter factories add DataBindingUtil's default
 * component and forward to the overloads that call into ViewDataBinding, and the concrete subclass
 * produced there passes the looked-up views into the constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.view.CircleImageView;

public abstract class ViewFerrisTopBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final CircleImageView pearlIcon;

  @NonNull
  public final CircleImageView secondTopImage;

  @NonNull
  public final ImageView seatOne;

  @NonNull
  public final TextView seatTwo;

  @NonNull
  public final TextView userHeadBg;

  // ivCoin is passed in but not kept as a field
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView secondAvatarImage;

  /**
   * Parameters arrive in a fixed order, and the subclass's slot casts must follow it. Each view
   * except ivCoin is copied to the field of the same name; the fields are independent, so the
   * order of the assignments does not matter.
   */
  protected ViewFerrisTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ImageView coinIcon, ImageView ivCoin, ImageView leftIcon, CircleImageView pearlIcon,
      CircleImageView secondTopImage, ImageView seatOne, TextView seatTwo, TextView userHeadBg,
      ImageView avatarImage,
      TextView idText,
      ImageView levelIcon,
      TextView nameText,
      ImageView secondAvatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.idText = idText;
    this.levelIcon = levelIcon;
    this.nameText = nameText;
    this.secondAvatarImage = secondAvatarImage;
    this.background = background;
    this.coinIcon = coinIcon;
    this.leftIcon = leftIcon;
    this.pearlIcon = pearlIcon;
    this.secondTopImage = secondTopImage;
    this.seatOne = seatOne;
    this.seatTwo = seatTwo;
    this.userHeadBg = userHeadBg;
  }

  @NonNull
  public static ViewFerrisTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ViewFerrisTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ViewFerrisTopBinding>inflateInternal(inflater, R.layout.view_ferris_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFerrisTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ViewFerrisTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, which leaves it to the caller to place the root view.
    return ViewDataBinding.<ViewFerrisTopBinding>inflateInternal(inflater, R.layout.view_ferris_top, null, false, component);
  }

  @NonNull
  public static ViewFerrisTopBinding bind(@NonNull View view) {
    // Uses the default component and returns the binding for a view already inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unused")
  public static ViewFerrisTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.view_ferris_top, whose binding is this
    // type.
    return (ViewFerrisTopBinding)bind(component, view, R.layout.view_ferris_top);
  }
}
