/*
 * Exposes eleven views of activity_create_family as final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_create_family, so
 * all of them share one layout id. The fields are assigned once, in constructor order, and never
 * change afterwards.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.room.view.CoinTextView;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_create_family: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityCreateFamilyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityCreateFamilyBinding extends ViewDataBinding {
  /**
   * Field order matches the constructor parameters and the Impl's bindings slots 1 to 11;
   * reordering one without the others would hand views to the wrong fields.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final CoinTextView coinText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0.
   */
  protected ActivityCreateFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, FrameLayout bottomLayout, FrameLayout clickLayout, CoinTextView coinText,
      TextView descriptionText, TextView hintText, ImageView imageView, TextView subtitleText,
      TextView titleText, BaseToolBar toolBar, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.bottomLayout = bottomLayout;
    this.clickLayout = clickLayout;
    this.coinText = coinText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolBar = toolBar;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set for the app; with attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes an explicit component; the non-deprecated overloads reach it
    // by passing the default component.
    return ViewDataBinding.<ActivityCreateFamilyBinding>inflateInternal(inflater, R.layout.activity_create_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ attributes are not applied against any
    // container until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFamilyBinding>inflateInternal(inflater, R.layout.activity_create_family, null, false, component);
  }

  public static ActivityCreateFamilyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_create_family instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityCreateFamilyBinding)bind(component, view, R.layout.activity_create_family);
  }
}
