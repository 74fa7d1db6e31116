package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout room_dialog_owner_menu: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomDialogOwnerMenuBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomDialogOwnerMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  protected RoomDialogOwnerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  @NonNull
  public static RoomDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogOwnerMenuBinding>inflateInternal(inflater, R.layout.room_dialog_owner_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogOwnerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogOwnerMenuBinding>inflateInternal(inflater, R.layout.room_dialog_owner_menu, null, false, component);
  }

  public static RoomDialogOwnerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomDialogOwnerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomDialogOwnerMenuBinding)bind(component, view, R.layout.room_dialog_owner_menu);
  }
}
