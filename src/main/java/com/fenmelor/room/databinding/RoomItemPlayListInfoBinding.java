/*
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The
 * shorter overloads pass DataBindingUtil's default component, and the deprecated ones take the
 * component explicitly. bind wraps a view that is already inflated by sending it through the
 * data-binding mapper. For this layout id the module's mapper builds a
 * RoomItemPlayListInfoBindingImpl, so the casts hold.
 */
package com.fenmelor.room.databinding;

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

/**
 * Binding base for layout room_item_play_list_info: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomItemPlayListInfoBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomItemPlayListInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSinger;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because the layout
   * declares no variables.
   */
  protected RoomItemPlayListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvDuration, TextView tvName, TextView tvSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSinger = tvSinger;
  }

  @NonNull
  public static RoomItemPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemPlayListInfoBinding>inflateInternal(inflater, R.layout.room_item_play_list_info, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemPlayListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here. The row is not attached, and the root's XML layout params have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row stays detached.
    return ViewDataBinding.<RoomItemPlayListInfoBinding>inflateInternal(inflater, R.layout.room_item_play_list_info, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of a room_item_play_list_info inflation,
   * or the tag check in the mapper throws.
   */
  public static RoomItemPlayListInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the unchecked cast relies on the mapper
   * returning this layout's Impl.
   */
  @Deprecated
  public static RoomItemPlayListInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomItemPlayListInfoBinding)bind(component, view, R.layout.room_item_play_list_info);
  }
}
