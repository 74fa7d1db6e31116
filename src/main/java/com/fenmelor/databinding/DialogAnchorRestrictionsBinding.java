/*
 * Exposes a binding for a dialog layout that holds a RecyclerView, a SmartRefreshLayout and a
 * title TextView. Callers reach these views through the public fields. The static inflate
 * overloads hand a fixed layout id to ViewDataBinding.inflateInternal, and the bind overloads pass
 * the same id to ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and then forward to the deprecated variant that takes one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class DialogAnchorRestrictionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView titleText;

  /**
   * Stores the three views in the order the subclass passes them, after ViewDataBinding has
   * recorded the component, root and local field count.
   */
  protected DialogAnchorRestrictionsBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView textView) {
    super(bindingComponent, view, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = smartRefreshLayout;
    this.titleText = textView;
  }

  @NonNull
  public static DialogAnchorRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAnchorRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // With a null parent and attachToParent false, the inflated root is not attached, and layout
    // params from a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, 2131558622, null, false, object);
  }

  @NonNull
  public static DialogAnchorRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAnchorRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // Uses the same layout id as every other inflate and bind entry point in this class.
    return ViewDataBinding.inflateInternal(inflater, 2131558622, viewGroup, attachToParent, object);
  }

  public static DialogAnchorRestrictionsBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component so that both bind paths share
    // one implementation.
    return com.fenmelor.databinding.DialogAnchorRestrictionsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnchorRestrictionsBinding bind(@NonNull View view,
      @Nullable Object object) {
    return (DialogAnchorRestrictionsBinding)bind(object, view, 2131558622);
  }
}
