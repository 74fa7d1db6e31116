package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout room_dialog_right: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomDialogRightBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomDialogRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView menuList;

  protected RoomDialogRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.menuList = menuList;
  }

  @NonNull
  public static RoomDialogRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogRightBinding>inflateInternal(inflater, R.layout.room_dialog_right, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogRightBinding>inflateInternal(inflater, R.layout.room_dialog_right, null, false, component);
  }

  public static RoomDialogRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomDialogRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomDialogRightBinding)bind(component, view, R.layout.room_dialog_right);
  }
}
