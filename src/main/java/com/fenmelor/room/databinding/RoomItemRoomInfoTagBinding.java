package com.fenmelor.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

/**
 * Binding base for layout room_item_room_info_tag: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomItemRoomInfoTagBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomItemRoomInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagTv;

  protected RoomItemRoomInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView tagIv, TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
  }

  @NonNull
  public static RoomItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemRoomInfoTagBinding>inflateInternal(inflater, R.layout.room_item_room_info_tag, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomItemRoomInfoTagBinding>inflateInternal(inflater, R.layout.room_item_room_info_tag, null, false, component);
  }

  public static RoomItemRoomInfoTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemRoomInfoTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomItemRoomInfoTagBinding)bind(component, view, R.layout.room_item_room_info_tag);
  }
}
