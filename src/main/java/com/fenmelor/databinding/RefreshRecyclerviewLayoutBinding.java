/*
 * Declares the binding type for a layout holding a RecyclerView and two SmartRefreshLayout
 * references. Static helpers inflate the layout or bind an existing view through one layout id
 * literal, using the default component unless one is given.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * refreshView and smartRefreshLayout are both SmartRefreshLayout, so swapping those two
   * arguments still compiles; each field is stored from its own parameter.
   */
  protected RefreshRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static RefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshRecyclerviewLayoutBinding>inflateInternal(inflater, 2131559335, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is not attached.
   */
  @Deprecated
  @NonNull
  public static RefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefreshRecyclerviewLayoutBinding>inflateInternal(inflater, 2131559335, null, false, component);
  }

  public static RefreshRecyclerviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type; the layout id must match the one in the inflate overloads.
   */
  @Deprecated
  public static RefreshRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RefreshRecyclerviewLayoutBinding)bind(component, view, 2131559335);
  }
}
