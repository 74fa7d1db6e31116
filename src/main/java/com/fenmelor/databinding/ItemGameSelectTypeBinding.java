/*
 * Exposes the six views of layout item_game_select_type (three ImageViews, then three TextViews)
 * as final fields, and offers two ways to get a binding: inflate the layout fresh, or bind a view
 * already inflated from it. Every overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which passes the
 * layout id to ViewDataBinding. The fields are assigned once in the constructor, so callers can
 * hold them for as long as they hold the binding.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_game_select_type: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemGameSelectTypeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemGameSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The parameter order matches the slot order the subclass reads from its bindings array, slots 1
   * to 6; the subclass passes zero for _localFieldCount since the layout observes nothing.
   */
  protected ItemGameSelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * A non-null root with attachToRoot false only lends its layout params to the new view and does
   * not become its parent.
   */
  @NonNull
  public static ItemGameSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSelectTypeBinding>inflateInternal(inflater, R.layout.item_game_select_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view carries no layout params until it is added to a
   * container.
   */
  @NonNull
  public static ItemGameSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSelectTypeBinding>inflateInternal(inflater, R.layout.item_game_select_type, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated item_game_select_type layout, not one of
   * its children.
   */
  public static ItemGameSelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemGameSelectTypeBinding)bind(component, view, R.layout.item_game_select_type);
  }
}
