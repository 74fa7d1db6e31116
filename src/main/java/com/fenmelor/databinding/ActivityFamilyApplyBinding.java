/*
 * Gives screen code typed access to three views of activity_family_apply, a RecyclerView, a
 * SmartRefreshLayout and a BaseToolBar, and to the static factories that produce the binding. The
 * implementation reads those views from mapped slots 1 to 3 and passes them to the protected
 * constructor, which stores them. Inflate overloads create layout and binding together, and bind
 * attaches a binding to an existing root. Each overload lacking a component argument fetches the
 * default component before delegating.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout activity_family_apply: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFamilyApplyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFamilyApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * Expects recyclerView, refreshLayout and toolBar in that order, matching slots 1, 2 and 3 in
   * the implementation. Because the three types differ, a mismatched argument fails at compile
   * time or at the cast instead of binding the wrong view.
   */
  protected ActivityFamilyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent at once; with false the parent
    // is used only to build the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyApplyBinding>inflateInternal(inflater, R.layout.activity_family_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyApplyBinding>inflateInternal(inflater, R.layout.activity_family_apply, null, false, component);
  }

  public static ActivityFamilyApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFamilyApplyBinding)bind(component, view, R.layout.activity_family_apply);
  }
}
