/*
 * Exposes the room_item_owner_menu views as final fields: the ImageViews bgIv, iconIv and tipIv,
 * and the TextViews psdTv and titleTv. Unlike the mic-menu binding, this one has no public field
 * for the root layout. Static bind and inflate factories create instances; the short overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal with R.layout.room_item_owner_menu and cast the result.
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

public abstract class RoomItemOwnerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView psdTv;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive in alphabetical parameter order, not layout order, and are stored as given; the
   * other three arguments go to ViewDataBinding.
   */
  protected RoomItemOwnerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ImageView iconIv, TextView psdTv, ImageView tipIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.iconIv = iconIv;
    this.psdTv = psdTv;
    this.tipIv = tipIv;
    this.titleTv = titleTv;
  }

  public static RoomItemOwnerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot controls whether the inflated view is added to root, which may be null.
   */
  @NonNull
  public static RoomItemOwnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemOwnerMenuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RoomItemOwnerMenuBinding)bind(bindingComponent, view, R.layout.room_item_owner_menu);
  }

  @Deprecated
  @NonNull
  public static RoomItemOwnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RoomItemOwnerMenuBinding)inflateInternal(inflater, R.layout.room_item_owner_menu, root, attachToRoot, bindingComponent);
  }

  /**
   * Reaches inflateInternal with a null parent and false, so the returned view is not attached
   * anywhere.
   */
  @NonNull
  public static RoomItemOwnerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomItemOwnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RoomItemOwnerMenuBinding)inflateInternal(inflater, R.layout.room_item_owner_menu, null, false, bindingComponent);
  }
}
