/*
 * Gives typed access to the views of the dialog_tie_line_other layout. The inflate overloads pass
 * the layout id to ViewDataBinding, whose mapper builds DialogTieLineOtherBindingImpl, and bind
 * wraps a view tree that is already inflated. Besides a list and its refresh container, selfInfo
 * exposes a nested binding for the included item_apply_tie_line layout, so those views are reached
 * through that binding rather than directly.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout dialog_tie_line_other: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogTieLineOtherBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogTieLineOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A child binding rather than a view; the Impl links it as a contained binding so its rebinds
   * run through this one.
   */
  @NonNull
  public final ItemApplyTieLineBinding selfInfo;

  /**
   * The Impl passes 1 for _localFieldCount, one observable slot, which its onFieldChange maps to
   * selfInfo.
   */
  protected DialogTieLineOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ItemApplyTieLineBinding selfInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selfInfo = selfInfo;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; a non-null root
   * also supplies the layout params.
   */
  @NonNull
  public static DialogTieLineOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieLineOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTieLineOtherBinding>inflateInternal(inflater, R.layout.dialog_tie_line_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until something adds it to a
   * parent.
   */
  @NonNull
  public static DialogTieLineOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieLineOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTieLineOtherBinding>inflateInternal(inflater, R.layout.dialog_tie_line_other, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below takes an explicit one, which may be
   * null.
   */
  public static DialogTieLineOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTieLineOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogTieLineOtherBinding)bind(component, view, R.layout.dialog_tie_line_other);
  }
}
