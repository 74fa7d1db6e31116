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
 * Binding base for layout dialog_exit_pk: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogExitPkBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogExitPkBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected DialogExitPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogExitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitPkBinding>inflateInternal(inflater, R.layout.dialog_exit_pk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExitPkBinding>inflateInternal(inflater, R.layout.dialog_exit_pk, null, false, component);
  }

  public static DialogExitPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitPkBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogExitPkBinding)bind(component, view, R.layout.dialog_exit_pk);
  }
}
