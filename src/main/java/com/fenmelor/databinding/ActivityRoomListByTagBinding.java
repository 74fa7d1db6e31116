/*
 * Exposes a single BaseToolBar from an inflated layout and provides static factories that inflate
 * the layout or attach to an existing view. The non-deprecated overloads add DataBindingUtil's
 * default component and forward to the deprecated ones, which pass one fixed integer constant to
 * ViewDataBinding, so all four must share it to reach the same layout.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityRoomListByTagBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The subclass supplies the toolbar view; views from any nested layout are reached through that
   * subclass's own binding, not through fields here.
   */
  protected ActivityRoomListByTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public static ActivityRoomListByTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomListByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomListByTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the subclass tied to this constant.
    return (ActivityRoomListByTagBinding)bind(component, view, 2131558534);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomListByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityRoomListByTagBinding)ViewDataBinding.inflateInternal(inflater, 2131558534, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomListByTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomListByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no parent layout parameters.
    return (ActivityRoomListByTagBinding)ViewDataBinding.inflateInternal(inflater, 2131558534, null, false, component);
  }
}
