/*
 * Holds typed references to eight views of one layout: a RecyclerView, a SmartRefreshLayout, a
 * toolbar, an ImageView, two TextViews and two plain views. It provides static ways to obtain an
 * instance. The inflate overloads build the layout from its resource id, and the bind overloads
 * wrap a view that is already inflated from it. The forms without a component argument forward the
 * library's default component. A concrete subclass locates each view and passes it to the
 * constructor, which sets the fields once for the life of the binding.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.base.custom.BaseToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFriendMessageBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ImageView ivAssistant;

  @NonNull
  public final TextView tvJustSeeReply;

  /**
   * Parameter order is the contract with the subclass, which casts its slots to match. Each
   * argument that has a field of the same name is stored in that field, and the first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected ActivityFriendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, TextView receptionistText, View secondView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, BaseToolBar toolbar, TextView textView,
      TextView titleText, TextView dianText,
      ImageView ivAssistant,
      TextView tvJustSeeReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssistant = ivAssistant;
    this.tvJustSeeReply = tvJustSeeReply;
    this.firstView = firstView;
    this.secondView = secondView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  /**
   * Short form that supplies the default component currently set on DataBindingUtil.
   */
  public static ActivityFriendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the library using this layout's resource id, the same id every
    // inflate path uses.
    return (ActivityFriendMessageBinding)bind(component, view, 2131558473);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only shapes the
    // root's layout parameters.
    return (ActivityFriendMessageBinding)inflateInternal(inflater, 2131558473, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached and without layout parameters derived
    // from a parent.
    return (ActivityFriendMessageBinding)inflateInternal(inflater, 2131558473, null, false, component);
  }
}
