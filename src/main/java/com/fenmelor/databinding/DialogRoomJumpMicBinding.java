package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_jump_mic: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomJumpMicBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomJumpMicBinding extends ViewDataBinding {
  @NonNull
  public final TextView micActionText;

  @NonNull
  public final TextView micTipText;

  protected DialogRoomJumpMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView micActionText, TextView micTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micActionText = micActionText;
    this.micTipText = micTipText;
  }

  @NonNull
  public static DialogRoomJumpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomJumpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomJumpMicBinding>inflateInternal(inflater, R.layout.dialog_room_jump_mic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomJumpMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomJumpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomJumpMicBinding>inflateInternal(inflater, R.layout.dialog_room_jump_mic, null, false, component);
  }

  public static DialogRoomJumpMicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomJumpMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomJumpMicBinding)bind(component, view, R.layout.dialog_room_jump_mic);
  }
}
