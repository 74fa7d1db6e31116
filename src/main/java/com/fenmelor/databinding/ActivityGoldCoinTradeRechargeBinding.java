/*
 * Holds typed references to one layout's plain view, RecyclerView, SmartRefreshLayout and toolbar,
 * and provides static ways to obtain an instance. The inflate overloads build the layout from its
 * resource id, and the bind overloads wrap a view that is already inflated from it. The forms
 * without a component forward with the library's default component. A concrete subclass locates
 * each view and passes it to the constructor, which sets the four final fields once.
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

public abstract class ActivityGoldCoinTradeRechargeBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Subclasses pass views in this order after the three values forwarded to ViewDataBinding, and
   * each one is stored in the field of the same name.
   */
  protected ActivityGoldCoinTradeRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Short form that supplies the default component currently set on DataBindingUtil.
   */
  public static ActivityGoldCoinTradeRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldCoinTradeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldCoinTradeRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the layout resource id shared with every inflate
    // path.
    return (ActivityGoldCoinTradeRechargeBinding)bind(component, view, 2131558479);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldCoinTradeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return (ActivityGoldCoinTradeRechargeBinding)inflateInternal(inflater, 2131558479, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoldCoinTradeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldCoinTradeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached and without layout parameters derived
    // from a parent.
    return (ActivityGoldCoinTradeRechargeBinding)inflateInternal(inflater, 2131558479, null, false, component);
  }
}
