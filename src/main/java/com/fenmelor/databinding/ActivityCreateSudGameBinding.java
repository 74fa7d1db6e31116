package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_create_sud_game: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityCreateSudGameBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityCreateSudGameBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolBar toolBar;

  protected ActivityCreateSudGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityCreateSudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateSudGameBinding>inflateInternal(inflater, R.layout.activity_create_sud_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateSudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateSudGameBinding>inflateInternal(inflater, R.layout.activity_create_sud_game, null, false, component);
  }

  public static ActivityCreateSudGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateSudGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityCreateSudGameBinding)bind(component, view, R.layout.activity_create_sud_game);
  }
}
