/*
 * Gives typed access to three views of the fragment_moments_details_praise layout (a TextView, a
 * RecyclerView and a SmartRefreshLayout) through final fields. It also offers static entry points
 * that either inflate that layout or bind a view that was already inflated. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_moments_details_praise, and each
 * bind overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Instances come from
 * FragmentMomentsDetailsPraiseBindingImpl, which finds the views and hands them to the protected
 * constructor.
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
 * Binding base for layout fragment_moments_details_praise: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentMomentsDetailsPraiseBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentMomentsDetailsPraiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView praiseText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this constructor. _localFieldCount is the number of observable fields the
   * binding tracks, and the Impl passes 0 because this layout observes nothing.
   */
  protected FragmentMomentsDetailsPraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView praiseText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The superclass constructor has to run before anything else. The view fields are assigned
    // once here and, being final, cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.praiseText = praiseText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentMomentsDetailsPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentsDetailsPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // the layout parameters for the new view, and the caller adds the view itself.
    return ViewDataBinding.<FragmentMomentsDetailsPraiseBinding>inflateInternal(inflater, R.layout.fragment_moments_details_praise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentsDetailsPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentsDetailsPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the root view gets no layout parameters from a container, so
    // whoever attaches it decides how it is sized.
    return ViewDataBinding.<FragmentMomentsDetailsPraiseBinding>inflateInternal(inflater, R.layout.fragment_moments_details_praise, null, false, component);
  }

  public static FragmentMomentsDetailsPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentsDetailsPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentMomentsDetailsPraiseBinding)bind(component, view, R.layout.fragment_moments_details_praise);
  }
}
