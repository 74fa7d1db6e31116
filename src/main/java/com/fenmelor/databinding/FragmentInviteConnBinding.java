/*
 * Declares four views of one layout, a TextView, a SmartRefreshLayout and two RecyclerViews, and
 * provides static bind and inflate factories for it. Factories without a component argument use
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.bind or inflateInternal with one shared integer constant. The concrete subclass
 * supplies the views to the protected constructor.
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

public abstract class FragmentInviteConnBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView secondRecycler;

  /**
   * Parameter order must match the subclass's super call; each view is stored in the field of the
   * same name.
   */
  protected FragmentInviteConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecyclerView firstRecycler, SmartRefreshLayout refreshLayout,
      RecyclerView secondRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.firstRecycler = firstRecycler;
    this.refreshLayout = refreshLayout;
    this.secondRecycler = secondRecycler;
  }

  /**
   * Binds an existing view with DataBindingUtil's default component, which may be null.
   */
  public static FragmentInviteConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static FragmentInviteConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this view and the layout constant.
   */
  @Deprecated
  public static FragmentInviteConnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentInviteConnBinding)bind(bindingComponent, view, 2131558804);
  }

  /**
   * Shares bind's constant, so the two factories target the same layout.
   */
  @Deprecated
  @NonNull
  public static FragmentInviteConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInviteConnBinding)inflateInternal(inflater, 2131558804, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static FragmentInviteConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the root comes back detached for the caller to attach.
   */
  @Deprecated
  @NonNull
  public static FragmentInviteConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInviteConnBinding)inflateInternal(inflater, 2131558804, null, false, bindingComponent);
  }
}
