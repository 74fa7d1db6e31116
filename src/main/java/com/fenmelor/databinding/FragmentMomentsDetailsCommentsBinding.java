/*
 * Exposes four views of the fragment_moments_details_comments layout as final public fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every inflate overload reaches ViewDataBinding.inflateInternal, and every bind overload reaches
 * the inherited bind, each with this one layout id. The shorter forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding base for layout fragment_moments_details_comments: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentMomentsDetailsCommentsBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentMomentsDetailsCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentsText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are positional and each is assigned once. A subclass must pass non-null views in
   * the declared order.
   */
  protected FragmentMomentsDetailsCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentsText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvTitle) {
    // Java requires this call first; it registers the component, the root and the observed-field
    // count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsText = commentsText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentMomentsDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates the layout through DataBindingUtil and
   * casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMomentsDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentsDetailsCommentsBinding>inflateInternal(inflater, R.layout.fragment_moments_details_comments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentMomentsDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentsDetailsCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentsDetailsCommentsBinding>inflateInternal(inflater, R.layout.fragment_moments_details_comments, null, false, component);
  }

  /**
   * Wraps an existing view using the default component instead of inflating a new one.
   */
  public static FragmentMomentsDetailsCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentsDetailsCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentMomentsDetailsCommentsBinding)bind(component, view, R.layout.fragment_moments_details_comments);
  }
}
