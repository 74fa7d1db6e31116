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
 * Binding base for layout dialog_game_win: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameWinBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameWinBinding extends ViewDataBinding {
  @NonNull
  public final TextView winText;

  protected DialogGameWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView winText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.winText = winText;
  }

  @NonNull
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameWinBinding>inflateInternal(inflater, R.layout.dialog_game_win, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameWinBinding>inflateInternal(inflater, R.layout.dialog_game_win, null, false, component);
  }

  public static DialogGameWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameWinBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameWinBinding)bind(component, view, R.layout.dialog_game_win);
  }
}
