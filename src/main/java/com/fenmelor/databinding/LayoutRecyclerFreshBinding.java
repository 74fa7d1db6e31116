/*
 * Declares seven child views of one layout and the static ways to get a binding by inflating the
 * layout or wrapping an already inflated view. The seven are four RecyclerView, two
 * SmartRefreshLayout and one plain View. The non-deprecated overloads add DataBindingUtil's
 * default component and forward to the deprecated ones, which all call ViewDataBinding with the
 * constant 2131559229. The fields are set once in the protected constructor and stay fixed.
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

public abstract class LayoutRecyclerFreshBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Fields are assigned in a different order from the parameters, but each parameter lands in the
   * field of the same name, so callers must pass views by parameter position.
   */
  protected LayoutRecyclerFreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view, RecyclerView recyclerView1, RecyclerView recyclerView2,
      SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      RecyclerView tagRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.view = view;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static LayoutRecyclerFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent only gives layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerFreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutRecyclerFreshBinding>inflateInternal(inflater, 2131559229, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // parameters.
    return ViewDataBinding.<LayoutRecyclerFreshBinding>inflateInternal(inflater, 2131559229, null, false, bindingComponent);
  }

  public static LayoutRecyclerFreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerFreshBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerFreshBinding)bind(bindingComponent, view, 2131559229);
  }
}
