/*
 * Holds typed references to the list, refresh container, tip text and nested bottom-layout binding
 * of fragment_ranks_cp_daily, and offers static factories to create them. Each inflate overload
 * ends in inflateInternal with this layout id. Each bind overload ends in the base class bind.
 * Either way, callers get a concrete subclass built by the generated mapper instead of calling the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.fenmelor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout fragment_ranks_cp_daily: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRanksCpDailyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRanksCpDailyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView ringTip;

  /**
   * Unlike the other fields, selfLayout is a binding object rather than a View, so its views are
   * reached through its own fields and its root.
   */
  @NonNull
  public final ItemRanksCpDailyBottomBinding selfLayout;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the subclass
   * passes 1 so it can watch selfLayout.
   */
  protected FragmentRanksCpDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView ringTip,
      ItemRanksCpDailyBottomBinding selfLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ringTip = ringTip;
    this.selfLayout = selfLayout;
  }

  @NonNull
  public static FragmentRanksCpDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksCpDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentRanksCpDailyBinding>inflateInternal(inflater, R.layout.fragment_ranks_cp_daily, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRanksCpDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksCpDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view is inflated without parent layout
    // parameters.
    return ViewDataBinding.<FragmentRanksCpDailyBinding>inflateInternal(inflater, R.layout.fragment_ranks_cp_daily, null, false, component);
  }

  public static FragmentRanksCpDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRanksCpDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRanksCpDailyBinding)bind(component, view, R.layout.fragment_ranks_cp_daily);
  }
}
