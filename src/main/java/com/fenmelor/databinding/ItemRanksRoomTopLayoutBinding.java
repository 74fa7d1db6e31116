package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_ranks_room_top_layout: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemRanksRoomTopLayoutBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemRanksRoomTopLayoutBinding extends ViewDataBinding {
  protected ItemRanksRoomTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRanksRoomTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksRoomTopLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_room_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRanksRoomTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRoomTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksRoomTopLayoutBinding>inflateInternal(inflater, R.layout.item_ranks_room_top_layout, null, false, component);
  }

  public static ItemRanksRoomTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksRoomTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemRanksRoomTopLayoutBinding)bind(component, view, R.layout.item_ranks_room_top_layout);
  }
}
