/*
 * Gives screen code typed access to the nine views of the dialog_red_packet_open layout: six text
 * views and three images. The overloads without a component add DataBindingUtil's default
 * component and call their deprecated twins. Those twins pass the layout id to
 * ViewDataBinding.inflateInternal for new trees or to ViewDataBinding.bind for existing ones. Both
 * paths reach DialogRedPacketOpenBindingImpl, which finds every view before calling the
 * constructor here, so the fields are final and set only once.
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

/**
 * Binding base for layout dialog_red_packet_open: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRedPacketOpenBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRedPacketOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView wishText;

  /**
   * The parameters arrive in slot order from the subclass: actionText from slot 1 through wishText
   * from slot 9. Three of them are ImageView, so moving one parameter means moving its cast in the
   * subclass as well.
   */
  protected DialogRedPacketOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView amountText, ImageView avatarImage, ImageView closeImage,
      ImageView iconImage, TextView nameText, TextView statusText, TextView tipText,
      TextView wishText) {
    // The base must be built before the view fields are stored. _localFieldCount is the number of
    // observable fields tracked, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.wishText = wishText;
  }

  @NonNull
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated tree is not
    // added to it. When it is true, the tree becomes a child of root.
    return ViewDataBinding.<DialogRedPacketOpenBinding>inflateInternal(inflater, R.layout.dialog_red_packet_open, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root without parent layout params; it must be added to a
    // container by the caller.
    return ViewDataBinding.<DialogRedPacketOpenBinding>inflateInternal(inflater, R.layout.dialog_red_packet_open, null, false, component);
  }

  public static DialogRedPacketOpenBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_red_packet_open tree, not any view inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRedPacketOpenBinding)bind(component, view, R.layout.dialog_red_packet_open);
  }
}
