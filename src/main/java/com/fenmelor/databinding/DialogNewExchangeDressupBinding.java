/*
 * Holds typed references to the eleven id-carrying views of layout dialog_new_exchange_dressup
 * (images, texts, a stars-level view and a user-name view). It also offers static ways to inflate
 * that layout or to bind an existing root of it. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library resolves that id to
 * a concrete binding that is returned as this type.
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

import com.fenmelor.R;
import com.fenmelor.widget.StarsLevelView;
import com.fenmelor.widget.UserNameView;

/**
 * Binding base for layout dialog_new_exchange_dressup: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogNewExchangeDressupBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogNewExchangeDressupBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the mapped views. The binding itself
   * writes nothing to these views, so filling them is left to the screen code.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  /**
   * A custom widget type. The cast in the Impl constructor requires the layout's starsLevel view
   * to be this class.
   */
  @NonNull
  public final StarsLevelView starsLevel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final UserNameView userName;

  /**
   * The parameters arrive in the same order as slots 1 to 11 in the Impl's id table; for example,
   * fourthText is slot 5. The Impl passes 0 for _localFieldCount because the layout observes no
   * fields.
   */
  protected DialogNewExchangeDressupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView cancelText, ImageView firstImage,
      TextView firstText, TextView fourthText, ImageView secondImage, TextView secondText,
      StarsLevelView starsLevel, ImageView thirdImage, TextView thirdText, UserNameView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelText = cancelText;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.starsLevel = starsLevel;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
    this.userName = userName;
  }

  @NonNull
  public static DialogNewExchangeDressupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewExchangeDressupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed straight through. The non-deprecated overloads supply
    // DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<DialogNewExchangeDressupBinding>inflateInternal(inflater, R.layout.dialog_new_exchange_dressup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewExchangeDressupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewExchangeDressupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_*
    // attributes, so sizing falls to whoever adds the view to a parent.
    return ViewDataBinding.<DialogNewExchangeDressupBinding>inflateInternal(inflater, R.layout.dialog_new_exchange_dressup, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout without inflating anything, using the default
   * component.
   */
  public static DialogNewExchangeDressupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewExchangeDressupBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogNewExchangeDressupBinding)bind(component, view, R.layout.dialog_new_exchange_dressup);
  }
}
