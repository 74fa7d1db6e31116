/*
 * Declares handles for a layout that embeds an ItemFamilyRankBinding from an included layout,
 * beside a divider and a RecyclerView, plus static factories to inflate or attach it. Every
 * overload funnels into the base bind or inflateInternal with one fixed layout id. When none is
 * passed, the overload uses DataBindingUtil's default component. The included layout is exposed as
 * a binding object rather than a view, so its views are reached through that object.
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

public abstract class FragmentRankFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ItemFamilyRankBinding familyRankItem;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView rankList;

  protected FragmentRankFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFamilyRankBinding familyRankItem, View line, RecyclerView rankList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyRankItem = familyRankItem;
    this.dividerView = line;
    this.rankList = rankList;
  }

  public static FragmentRankFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to existing views, and the returned binding is cast to this type.
    return (FragmentRankFamilyBinding)bind(component, view, 2131558825);
  }

  @Deprecated
  @NonNull
  public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes its layout parameters.
    return (FragmentRankFamilyBinding)inflateInternal(inflater, 2131558825, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated tree is returned detached.
    return (FragmentRankFamilyBinding)inflateInternal(inflater, 2131558825, null, false, component);
  }
}
