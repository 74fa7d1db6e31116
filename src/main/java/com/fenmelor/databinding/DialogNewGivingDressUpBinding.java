/*
 * Exposes the twelve id-carrying views of layout dialog_new_giving_dress_up, among them a
 * UserHeadImage avatar, a FrameLayout content area and a UserNameView, as final typed fields. It
 * also provides static inflate and bind entry points for that layout. All entry points funnel into
 * ViewDataBinding with the layout id dialog_new_giving_dress_up, and the library resolves that id
 * to the concrete binding that fills these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.widget.UserNameView;
import com.lee.module_base.widget.UserHeadImage;

/**
 * Binding base for layout dialog_new_giving_dress_up: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogNewGivingDressUpBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogNewGivingDressUpBinding extends ViewDataBinding {
  /**
   * Unlike the exchange dialog, the avatar here is a UserHeadImage, so the layout's avatar view
   * must be that class for the Impl's cast to succeed.
   */
  @NonNull
  public final UserHeadImage avatar;

  @NonNull
  public final TextView cancelText;

  /**
   * A FrameLayout container. The Impl maps it at slot 3, and it is the only ViewGroup among these
   * fields.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView fifthText;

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

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final UserNameView userName;

  /**
   * The argument order follows slots 1 to 12 of the Impl's id table; for example, thumbnail is
   * slot 11 and userName is slot 12. Reordering either side without the other would put a view
   * into the wrong field, or cause a ClassCastException.
   */
  protected DialogNewGivingDressUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserHeadImage avatar, TextView cancelText, FrameLayout contentLayout,
      TextView fifthText, ImageView firstImage, TextView firstText, TextView fourthText,
      ImageView secondImage, TextView secondText, TextView thirdText, ImageView thumbnail,
      UserNameView userName) {
    // The Impl passes 0 local fields, so the base sets up no observers for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelText = cancelText;
    this.contentLayout = contentLayout;
    this.fifthText = fifthText;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.thumbnail = thumbnail;
    this.userName = userName;
  }

  @NonNull
  public static DialogNewGivingDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component to the call. When attachToRoot is true, the inflated root is
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGivingDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component object is forwarded unchanged. The other overloads fill it with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<DialogNewGivingDressUpBinding>inflateInternal(inflater, R.layout.dialog_new_giving_dress_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewGivingDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGivingDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root's layout_* attributes are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<DialogNewGivingDressUpBinding>inflateInternal(inflater, R.layout.dialog_new_giving_dress_up, null, false, component);
  }

  public static DialogNewGivingDressUpBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout. Nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewGivingDressUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogNewGivingDressUpBinding)bind(component, view, R.layout.dialog_new_giving_dress_up);
  }
}
