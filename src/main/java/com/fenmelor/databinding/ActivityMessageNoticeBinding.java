/*
 * Holds the list, refresh layout and toolbar of layout activity_message_notice as public final
 * fields, set once by the protected constructor from views a subclass found by id. Callers get an
 * instance through inflate, which builds the view tree from this layout, or through bind, which
 * wraps a tree that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it.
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
 * Binding base for layout activity_message_notice: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityMessageNoticeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityMessageNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityMessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends its layout params to the new root view
    // without adding it.
    return ViewDataBinding.<ActivityMessageNoticeBinding>inflateInternal(inflater, R.layout.activity_message_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent means the root view's XML layout params are dropped until the
    // view is added to a parent.
    return ViewDataBinding.<ActivityMessageNoticeBinding>inflateInternal(inflater, R.layout.activity_message_notice, null, false, component);
  }

  public static ActivityMessageNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityMessageNoticeBinding)bind(component, view, R.layout.activity_message_notice);
  }
}
