/*
 * Abstract data binding exposing a RecyclerView, a SmartRefreshLayout and a BaseToolBar from one
 * layout. Its static bind and inflate factories use DataBindingUtil's default component unless one
 * is passed. A concrete subclass supplies the views through the protected constructor, and the
 * deprecated overloads pass the same numeric constant to ViewDataBinding.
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

import com.lee.module_base.base.custom.BaseToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAppNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * Arguments are taken by position: a subclass must pass the list, refresh layout and toolbar in
   * this order, since each is copied straight into the field of the same name.
   */
  protected ActivityAppNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  public static ActivityAppNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppNoticeBinding)bind(component, view, 2131558433);
  }

  @Deprecated
  @NonNull
  public static ActivityAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAppNoticeBinding)inflateInternal(inflater, 2131558433, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every deprecated overload shares this constant, so bind and inflate resolve the same layout.
    return (ActivityAppNoticeBinding)inflateInternal(inflater, 2131558433, null, false, component);
  }
}
