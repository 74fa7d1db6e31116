package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.widget.DatingPlaneView;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_dating_plane: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityDatingPlaneBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityDatingPlaneBinding extends ViewDataBinding {
  @NonNull
  public final DatingPlaneView datingPlaneView;

  @NonNull
  public final BaseToolBar toolBar;

  protected ActivityDatingPlaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatingPlaneView datingPlaneView, BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datingPlaneView = datingPlaneView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityDatingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDatingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDatingPlaneBinding>inflateInternal(inflater, R.layout.activity_dating_plane, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDatingPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDatingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDatingPlaneBinding>inflateInternal(inflater, R.layout.activity_dating_plane, null, false, component);
  }

  public static ActivityDatingPlaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDatingPlaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityDatingPlaneBinding)bind(component, view, R.layout.activity_dating_plane);
  }
}
