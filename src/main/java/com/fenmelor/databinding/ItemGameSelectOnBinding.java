/*
 * Exposes the five views of layout item_game_select_on (three ImageViews, then two TextViews) as
 * final fields, and offers two ways to get a binding: inflate the layout fresh, or bind a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which hands the layout
 * id to ViewDataBinding. The fields are set once in the constructor, so they keep the same views
 * for the binding's whole life.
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
 * Binding base for layout item_game_select_on: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemGameSelectOnBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemGameSelectOnBinding extends ViewDataBinding {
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

  /**
   * The subclass passes the views already cast to these types, and passes zero for
   * _localFieldCount because this layout has no observable fields for the base class to watch.
   */
  protected ItemGameSelectOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * When root is non-null but attachToRoot is false, root only supplies layout params for the new
   * view and does not receive it as a child.
   */
  @NonNull
  public static ItemGameSelectOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSelectOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSelectOnBinding>inflateInternal(inflater, R.layout.item_game_select_on, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout params until a container adds it.
   */
  @NonNull
  public static ItemGameSelectOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSelectOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSelectOnBinding>inflateInternal(inflater, R.layout.item_game_select_on, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_game_select_on layout; other layouts do not
   * produce this type.
   */
  public static ItemGameSelectOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSelectOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemGameSelectOnBinding)bind(component, view, R.layout.item_game_select_on);
  }
}
