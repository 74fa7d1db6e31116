package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout room_item_right_week_star: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomItemRightWeekStarBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomItemRightWeekStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected RoomItemRightWeekStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RoomItemRightWeekStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRightWeekStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemRightWeekStarBinding>inflateInternal(inflater, R.layout.room_item_right_week_star, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemRightWeekStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemRightWeekStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomItemRightWeekStarBinding>inflateInternal(inflater, R.layout.room_item_right_week_star, null, false, component);
  }

  public static RoomItemRightWeekStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemRightWeekStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomItemRightWeekStarBinding)bind(component, view, R.layout.room_item_right_week_star);
  }
}
