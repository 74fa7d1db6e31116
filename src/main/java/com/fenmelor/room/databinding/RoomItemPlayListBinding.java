/*
 * Exposes the room_item_play_list views as final fields (the ImageViews ivMore and ivPlayList and
 * the TextViews tvName and tvNum) and provides static bind and inflate factories. The short
 * overloads plug in DataBindingUtil's default component and forward to deprecated overloads, which
 * call ViewDataBinding.bind or inflateInternal with R.layout.room_item_play_list and cast the
 * result to this type.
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

public abstract class RoomItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the four views exactly as passed; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected RoomItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, ImageView ivPlayList, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivPlayList = ivPlayList;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RoomItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new view joins root; root may be null.
   */
  @NonNull
  public static RoomItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemPlayListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RoomItemPlayListBinding)bind(bindingComponent, view, R.layout.room_item_play_list);
  }

  @Deprecated
  @NonNull
  public static RoomItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RoomItemPlayListBinding)inflateInternal(inflater, R.layout.room_item_play_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Ends with a null parent and attachToRoot false, leaving the returned view unattached.
   */
  @NonNull
  public static RoomItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RoomItemPlayListBinding)inflateInternal(inflater, R.layout.room_item_play_list, null, false, bindingComponent);
  }
}
