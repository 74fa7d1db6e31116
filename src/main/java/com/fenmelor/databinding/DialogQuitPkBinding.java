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
 * Binding base for layout dialog_quit_pk: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogQuitPkBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogQuitPkBinding extends ViewDataBinding {
  @NonNull
  public final View cancel;

  @NonNull
  public final View closeRoom;

  @NonNull
  public final View quitPk;

  protected DialogQuitPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancel, View closeRoom, View quitPk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.closeRoom = closeRoom;
    this.quitPk = quitPk;
  }

  @NonNull
  public static DialogQuitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuitPkBinding>inflateInternal(inflater, R.layout.dialog_quit_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuitPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogQuitPkBinding>inflateInternal(inflater, R.layout.dialog_quit_pk, null, false, component);
  }

  public static DialogQuitPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuitPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogQuitPkBinding)bind(component, view, R.layout.dialog_quit_pk);
  }
}
