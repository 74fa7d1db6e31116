/*
 * Exposes two views of an inflated layout as public fields and offers static factories that either
 * inflate that layout or attach to an already inflated view. The short bind and inflate overloads
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads hand one
 * fixed integer constant to ViewDataBinding, so every entry point here reaches the same layout
 * only while all four calls share that constant. The library creates the instance and it is cast
 * to this abstract type; the concrete subclass fills the fields through the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final View topView;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxReport, ConstraintLayout clBottom, EditText edReport,
      LinearLayout llSubmitReport, View lineView, RecyclerView rclReport, RecyclerView rclViewCus,
      BaseToolBar toolbar, View topView, TextView tvAppList, TextView tvFamilyInfo,
      TextView tvReportNote, TextView tvTitle, TextView tvWordCount, ImageView viewMail) {
    // The superclass records the binding component, the root view and the number of observable
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.topView = topView;
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the subclass registered for this constant; the
    // component argument may be null.
    return (ActivityReportBinding)bind(component, view, 2131558525);
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityReportBinding)ViewDataBinding.inflateInternal(inflater, 2131558525, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in a detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a standalone tree that has no parent layout
    // parameters.
    return (ActivityReportBinding)ViewDataBinding.inflateInternal(inflater, 2131558525, null, false, component);
  }
}
