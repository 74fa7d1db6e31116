/*
 * Holds three views of an inflated layout, an EditText, a plain View and a BaseToolBar, and
 * provides static factories that inflate that layout or attach to an existing view. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which pass one fixed integer constant to ViewDataBinding. All four calls must use the same
 * constant so every path yields this type.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityRoomAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final EditText announcementEdit;

  @NonNull
  public final View lineView;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Views are assigned by argument position, so a subclass must pass them in the order editor,
   * line view, toolbar.
   */
  protected ActivityRoomAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText announcementEdit, View lineView, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementEdit = announcementEdit;
    this.lineView = lineView;
    this.toolbar = toolbar;
  }

  public static ActivityRoomAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns the subclass tied to this constant.
    return (ActivityRoomAnnouncementBinding)bind(component, view, 2131558527);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityRoomAnnouncementBinding)ViewDataBinding.inflateInternal(inflater, 2131558527, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return (ActivityRoomAnnouncementBinding)ViewDataBinding.inflateInternal(inflater, 2131558527, null, false, component);
  }
}
