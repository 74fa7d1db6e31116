/*
 * Holds typed handles to the views of the friend-circle forwarding layout, plus static factories
 * that create or attach a binding for it. The factories pass a fixed layout constant to
 * ViewDataBinding and cast the result. The subclass finds the views and calls the protected
 * constructor, which copies them into final fields. There are two groups of handles, a positional
 * group ending at separator and a trailing group from barImgBack to tvSend, and both are filled in
 * that single constructor call.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;

public abstract class ActivityFriendForwardingBinding extends ViewDataBinding {
  @NonNull
  public final BackEditText commentInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView atButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final View separator;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View barImgBack;

  @NonNull
  public final ConstraintLayout clFriendVisibility;

  @NonNull
  public final BackEditText etContent;

  @NonNull
  public final ImageView imAt;

  @NonNull
  public final ImageView imEmoji;

  /**
   * A second panel handle, separate from panelLayout; the subclass fills the two from different
   * slots.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout panelRoot;

  @NonNull
  public final TextView tvFriendVisibility;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters are positional, so a subclass must pass views in this order. Two are renamed when
   * stored, iconAt to atButton and listingViewLine to separator, while the trailing group keeps
   * its parameter names as field names.
   */
  protected ActivityFriendForwardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackEditText commentInput, ImageView backButton, ImageView emojiButton,
      ImageView iconAt, ConstraintLayout rootLayout, LinearLayout cancelHint,
      KPSwitchPanelLinearLayout panelLayout, LinearLayout toolsLayout, TextView titleText,
      TextView nameText, TextView publishText, View listingViewLine,
      View barImgBack,
      ConstraintLayout clFriendVisibility,
      BackEditText etContent,
      ImageView imAt,
      ImageView imEmoji,
      KPSwitchPanelLinearLayout panelRoot,
      TextView tvFriendVisibility,
      TextView tvLimit,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    // The trailing group is stored first; the order of these assignments does not matter, because
    // each writes a different final field.
    this.barImgBack = barImgBack;
    this.clFriendVisibility = clFriendVisibility;
    this.etContent = etContent;
    this.imAt = imAt;
    this.imEmoji = imEmoji;
    this.panelRoot = panelRoot;
    this.tvFriendVisibility = tvFriendVisibility;
    this.tvLimit = tvLimit;
    this.tvSend = tvSend;
    this.commentInput = commentInput;
    this.backButton = backButton;
    this.emojiButton = emojiButton;
    this.atButton = iconAt;
    this.rootLayout = rootLayout;
    this.panelLayout = panelLayout;
    this.toolsLayout = toolsLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.publishText = publishText;
    this.separator = listingViewLine;
  }

  /**
   * Binds an existing root view of this layout with the default component.
   */
  public static ActivityFriendForwardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendForwardingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The same constant appears in both inflate overloads that take a component, and all three
    // must agree for bind and inflate to yield the same binding type.
    return (ActivityFriendForwardingBinding)ViewDataBinding.bind(bindingComponent, view, 2131558472);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityFriendForwardingBinding)ViewDataBinding.inflateInternal(inflater, 2131558472, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFriendForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFriendForwardingBinding)ViewDataBinding.inflateInternal(inflater, 2131558472, null, false, bindingComponent);
  }
}
