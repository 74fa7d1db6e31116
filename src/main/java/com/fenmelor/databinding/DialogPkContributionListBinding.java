/*
 * Declares the typed handles for the dialog_pk_contribution_list layout and the static ways to
 * obtain them. Every inflate overload ends in inflateInternal with this layout's id, and the
 * overloads without a component argument first fetch DataBindingUtil's default component. The bind
 * overloads wrap an already inflated view through the library's bind with the same layout id and
 * cast the result.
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

/**
 * Binding base for layout dialog_pk_contribution_list: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogPkContributionListBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogPkContributionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding rather than a view: it stands for the included item_pk_contribution_list row,
   * so its own fields reach that row's views.
   */
  @NonNull
  public final ItemPkContributionListBinding selfRank;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the Impl passes 1,
   * used for selfRank.
   */
  protected DialogPkContributionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, ItemPkContributionListBinding selfRank,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.selfRank = selfRank;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static DialogPkContributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPkContributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPkContributionListBinding>inflateInternal(inflater, R.layout.dialog_pk_contribution_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPkContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static DialogPkContributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPkContributionListBinding>inflateInternal(inflater, R.layout.dialog_pk_contribution_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogPkContributionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkContributionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogPkContributionListBinding)bind(component, view, R.layout.dialog_pk_contribution_list);
  }
}
