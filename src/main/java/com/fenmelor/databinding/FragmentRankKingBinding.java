/*
 * Declares handles for a layout with a RecyclerView and a SmartRefreshLayout, plus the static
 * factories that inflate or attach it. Every bind and inflate overload reaches the base bind or
 * inflateInternal with the same fixed layout id. When no component is supplied, the overload
 * substitutes DataBindingUtil's default component. The constructor just stores the list and
 * refresh views that a subclass passes in.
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

public abstract class FragmentRankKingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FragmentRankKingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankList = rankList;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentRankKingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankKingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankKingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist instead of inflating new ones.
    return (FragmentRankKingBinding)bind(component, view, 2131558826);
  }

  @Deprecated
  @NonNull
  public static FragmentRankKingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout
    // parameters.
    return (FragmentRankKingBinding)inflateInternal(inflater, 2131558826, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankKingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankKingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached.
    return (FragmentRankKingBinding)inflateInternal(inflater, 2131558826, null, false, component);
  }
}
