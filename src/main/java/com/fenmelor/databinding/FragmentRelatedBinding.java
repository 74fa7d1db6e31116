/*
 * Collects the eleven views of fragment_related into final typed fields: an EmptyView, two
 * LinearLayouts, four TextViews, three RecyclerViews and a SmartRefreshLayout. Callers obtain an
 * instance by inflating the layout or by binding an existing root. Overloads without a component
 * add the default one before forwarding, each path ends in ViewDataBinding with the
 * fragment_related resource, and the subclass then hands the found views to the protected
 * constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout fragment_related: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRelatedBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRelatedBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followMoreText;

  @NonNull
  public final TextView followNumText;

  @NonNull
  public final RecyclerView followRecyclerView;

  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final TextView joinMoreText;

  @NonNull
  public final TextView joinNumText;

  @NonNull
  public final RecyclerView joinRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come in alphabetical id order, the same order in which the subclass assigns slots 1
   * to 11.
   */
  protected FragmentRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, LinearLayout followLayout, TextView followMoreText,
      TextView followNumText, RecyclerView followRecyclerView, RecyclerView friendRecyclerView,
      LinearLayout joinLayout, TextView joinMoreText, TextView joinNumText,
      RecyclerView joinRecyclerView, SmartRefreshLayout refreshLayout) {
    // The count is passed to ViewDataBinding, which keeps that many observer slots; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.followLayout = followLayout;
    this.followMoreText = followMoreText;
    this.followNumText = followNumText;
    this.followRecyclerView = followRecyclerView;
    this.friendRecyclerView = friendRecyclerView;
    this.joinLayout = joinLayout;
    this.joinMoreText = joinMoreText;
    this.joinNumText = joinNumText;
    this.joinRecyclerView = joinRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the layout's root attributes become layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is handed to inflateInternal unchanged.
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and its layout_* attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, null, false, component);
  }

  public static FragmentRelatedBinding bind(@NonNull View view) {
    // For a root already inflated from fragment_related; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRelatedBinding)bind(component, view, R.layout.fragment_related);
  }
}
