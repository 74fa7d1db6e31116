/*
 * Gives screen code a typed handle on fragment_red_packet_list_item, either by inflating it
 * through one of the inflate overloads or by wrapping an already inflated root through bind. Each
 * overload without a component argument adds the default binding component and calls its twin,
 * which hands the layout resource to ViewDataBinding. The subclass constructor then passes the
 * found views to the protected constructor here, which stores them in the final fields.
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
 * Binding base for layout fragment_red_packet_list_item: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRedPacketListItemBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRedPacketListItemBinding extends ViewDataBinding {
  /**
   * Each field is set once, in the constructor, from the slot the subclass maps to that view id.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the subclass passes
   * 0.
   */
  protected FragmentRedPacketListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, ImageView avatarImage, TextView contentText,
      ImageView iconImage, TextView nameText, TextView statusText, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated root view and, when attachToRoot is true, also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and returns the binding built for its
    // root view.
    return ViewDataBinding.<FragmentRedPacketListItemBinding>inflateInternal(inflater, R.layout.fragment_red_packet_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into layout params, and the
    // view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPacketListItemBinding>inflateInternal(inflater, R.layout.fragment_red_packet_list_item, null, false, component);
  }

  public static FragmentRedPacketListItemBinding bind(@NonNull View view) {
    // The view must be the root of an instance of this layout inflated without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPacketListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRedPacketListItemBinding)bind(component, view, R.layout.fragment_red_packet_list_item);
  }
}
