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
 * Binding base for layout dialog_dis_connect_tie_line: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogDisConnectTieLineBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogDisConnectTieLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected DialogDisConnectTieLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogDisConnectTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisConnectTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisConnectTieLineBinding>inflateInternal(inflater, R.layout.dialog_dis_connect_tie_line, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisConnectTieLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisConnectTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDisConnectTieLineBinding>inflateInternal(inflater, R.layout.dialog_dis_connect_tie_line, null, false, component);
  }

  public static DialogDisConnectTieLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisConnectTieLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogDisConnectTieLineBinding)bind(component, view, R.layout.dialog_dis_connect_tie_line);
  }
}
