/*
 * Declares the binding type for a screen with a toolbar, a SmartRefreshLayout and a RecyclerView,
 * each exposed as a final field. The static inflate methods inflate the layout by its numeric
 * resource id and return the concrete binding, while bind attaches to a view that is already
 * inflated, using the same id. The overloads without a component fall back to DataBindingUtil's
 * default component and delegate to the deprecated overloads.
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

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notifyRecyclerView;

  @NonNull
  public final SmartRefreshLayout notifyRefresh;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Only stores the three views that the subclass pulls from its bindings array; the component,
   * root and local field count go straight to ViewDataBinding.
   */
  protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notifyRecyclerView, SmartRefreshLayout notifyRefresh, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyRecyclerView = notifyRecyclerView;
    this.notifyRefresh = notifyRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot fixed to false, the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, 2131558435, null, false, component);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root view is added to the given parent during inflation.
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, 2131558435, root, attachToRoot, component);
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class that is registered for this
    // layout id.
    return (ActivityBlackListBinding)bind(component, view, 2131558435);
  }
}
