/*
 * Exposes three views of one layout, an EmptyView, a RecyclerView and a SmartRefreshLayout, as
 * final public fields. Static factories either wrap a view tree that is already inflated (bind) or
 * inflate the layout themselves (inflate). Each factory ends in the ViewDataBinding helper bind or
 * inflateInternal with the same layout resource id, so the id must be changed in every factory
 * together. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

import com.fenmelor.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFeedAllBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views that a subclass has already looked up. Only the component, root and local field
   * count go up to ViewDataBinding.
   */
  protected FragmentFeedAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView feedRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.feedRecyclerView = feedRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Use this when the layout was inflated elsewhere, for example by a fragment's own inflater
   * call.
   */
  public static FragmentFeedAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the helper builds for this layout id is a
    // FragmentFeedAllBinding.
    return (FragmentFeedAllBinding)bind(component, view, 2131558785);
  }

  @NonNull
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view itself.
    return (FragmentFeedAllBinding)inflateInternal(inflater, 2131558785, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view carries no parent layout
    // parameters until it is added to a container.
    return (FragmentFeedAllBinding)inflateInternal(inflater, 2131558785, null, false, component);
  }
}
