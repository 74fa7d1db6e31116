/*
 * Exposes the views of the room_item_mic_menu layout as final fields: the ConstraintLayout clRoot,
 * the ImageView tagIv and the TextView tagTv. Static factories obtain an instance: bind wraps a
 * view that is already inflated, while inflate creates the layout first. Each short overload fills
 * in DataBindingUtil's default component and delegates to a deprecated overload, which does the
 * work through ViewDataBinding.bind or inflateInternal and casts the result to this type.
 */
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

public abstract class RoomItemMicMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagTv;

  /**
   * Subclasses pass in views they have already located; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected RoomItemMicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView tagIv, TextView tagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
  }

  public static RoomItemMicMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new view is added to root; root may be null.
   */
  @NonNull
  public static RoomItemMicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemMicMenuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RoomItemMicMenuBinding)bind(bindingComponent, view, R.layout.room_item_mic_menu);
  }

  @Deprecated
  @NonNull
  public static RoomItemMicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RoomItemMicMenuBinding)inflateInternal(inflater, R.layout.room_item_mic_menu, root, attachToRoot, bindingComponent);
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the caller must place
   * the returned view itself.
   */
  @NonNull
  public static RoomItemMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomItemMicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RoomItemMicMenuBinding)inflateInternal(inflater, R.layout.room_item_mic_menu, null, false, bindingComponent);
  }
}
