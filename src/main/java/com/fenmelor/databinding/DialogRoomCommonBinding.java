package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_common: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomCommonBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  protected DialogRoomCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstContainer, FrameLayout secondContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @NonNull
  public static DialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomCommonBinding>inflateInternal(inflater, R.layout.dialog_room_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomCommonBinding>inflateInternal(inflater, R.layout.dialog_room_common, null, false, component);
  }

  public static DialogRoomCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomCommonBinding)bind(component, view, R.layout.dialog_room_common);
  }
}
