/*
 * Holds typed handles to the views of the friend-circle create layout, plus static factories that
 * bind or inflate it. Every factory forwards to ViewDataBinding with a layout constant used only
 * by this type's factories and casts the result. The concrete subclass then passes the located
 * views to the protected constructor, which copies them into final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;

public abstract class ActivityFriendCreateBinding extends ViewDataBinding {
  @NonNull
  public final BackEditText commentInput;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView atButton;

  @NonNull
  public final ImageView pictureButton;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final KPSwitchPanelLinearLayout panelLayout;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final View separator;

  /**
   * Parameters are positional, and the subclass must pass views in this order. Three are renamed
   * when stored: iconAt becomes atButton, iconPicture becomes pictureButton and iconVideo becomes
   * videoButton, so a search by field name will not find the parameter.
   */
  protected ActivityFriendCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackEditText commentInput, ImageView emojiButton, ImageView iconAt, ImageView iconPicture,
      ImageView iconVideo, ConstraintLayout rootLayout, View divider2, LinearLayout location,
      KPSwitchPanelLinearLayout panelLayout, RecyclerView imageRecycler, LinearLayout toolsLayout,
      RecyclerView recyclerView, TextView titleText, TextView countText, TextView publishText,
      TextView showText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInput = commentInput;
    this.emojiButton = emojiButton;
    this.atButton = iconAt;
    this.pictureButton = iconPicture;
    this.videoButton = iconVideo;
    this.rootLayout = rootLayout;
    this.divider2 = divider2;
    this.panelLayout = panelLayout;
    this.imageRecycler = imageRecycler;
    this.toolsLayout = toolsLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
    this.publishText = publishText;
    this.separator = separator;
  }

  /**
   * Binds an existing root view of this layout with the default component.
   */
  public static ActivityFriendCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component and leaves the work to the four-argument overload.
   */
  @NonNull
  public static ActivityFriendCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendCreateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The constant belongs to this layout and must match the one in both inflate paths below.
    return (ActivityFriendCreateBinding)ViewDataBinding.bind(bindingComponent, view, 2131558471);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityFriendCreateBinding)ViewDataBinding.inflateInternal(inflater, 2131558471, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFriendCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false attachToRoot leave the root element's layout params unresolved until the
    // caller adds the view somewhere.
    return (ActivityFriendCreateBinding)ViewDataBinding.inflateInternal(inflater, 2131558471, null, false, bindingComponent);
  }
}
