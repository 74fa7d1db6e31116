/*
 * Gives screen code typed access to the six views of item_ranks_room_bottom, and creates bindings
 * for that layout. The inflate overloads without a component forward DataBindingUtil's default
 * component to their deprecated twins, which pass this layout's id to inflateInternal. bind wraps
 * a view that was already inflated from this layout. The constructor stores only what the subclass
 * hands it, in argument order.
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
 * Binding base for layout item_ranks_room_bottom: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemRanksRoomBottomBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemRanksRoomBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as a plain View, so any view class with this id fits the field, and callers need a cast
   * to reach the methods of a more specific type.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  protected ItemRanksRoomBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, View onlineView, TextView tvId, TextView tvName, TextView tvRank,
      TextView tvScore) {
    // The subclass passes 0 observed local fields, because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.onlineView = onlineView;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemRanksRoomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksRoomBottomBinding>inflateInternal(inflater, R.layout.item_ranks_room_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRanksRoomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemRanksRoomBottomBinding>inflateInternal(inflater, R.layout.item_ranks_room_bottom, null, false, component);
  }

  public static ItemRanksRoomBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksRoomBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemRanksRoomBottomBinding)bind(component, view, R.layout.item_ranks_room_bottom);
  }
}
