package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout room_dialog_mic_menu: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * RoomDialogMicMenuBindingImpl fills the fields from the views it finds by id.
 */
public abstract class RoomDialogMicMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView titleView;

  protected RoomDialogMicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.titleView = titleView;
  }

  @NonNull
  public static RoomDialogMicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogMicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogMicMenuBinding>inflateInternal(inflater, R.layout.room_dialog_mic_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogMicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogMicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogMicMenuBinding>inflateInternal(inflater, R.layout.room_dialog_mic_menu, null, false, component);
  }

  public static RoomDialogMicMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomDialogMicMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (RoomDialogMicMenuBinding)bind(component, view, R.layout.room_dialog_mic_menu);
  }
}
