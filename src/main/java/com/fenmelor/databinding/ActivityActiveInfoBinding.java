/*
 * Abstract data binding for a layout that nests another binding, ItemActivityActiveInfoBinding,
 * alongside fourteen view fields. The Impl passes array entries by position to the protected
 * constructor, which stores them. Static bind and inflate overloads create instances through
 * ViewDataBinding with either the default component or a given one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.OnlineView;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;

public abstract class ActivityActiveInfoBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a view. The Impl registers it as a
   * contained binding and forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemActivityActiveInfoBinding includedInfo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final OnlineView onlineStatusView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order must match the Impl's super call. constraintLayoutOne is stored as
   * contentLayout and constraintLayoutTwo as footerLayout, so those field names differ from their
   * parameters. For example, the Impl passes bindings[7] as constraintLayoutOne, and it ends up in
   * contentLayout.
   */
  protected ActivityActiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout collapsingLayout, CoordinatorLayout coordinator,
      ItemActivityActiveInfoBinding includedInfo, ImageView coverImage, ImageView iconEmpty,
      OnlineView onlineStatusView, ImageView playImage, ConstraintLayout constraintLayoutOne,
      ConstraintLayout constraintLayoutTwo, LinearLayout bottomLayout, BaseToolBar toolBar,
      TextView titleText, TextView recoverCount, TextView nameText, TextView timeText,
      RtlViewPager viewPager,
      ImageView actionIcon,
      FrameLayout actionLayout,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.includedInfo = includedInfo;
    this.coverImage = coverImage;
    this.onlineStatusView = onlineStatusView;
    this.playImage = playImage;
    this.contentLayout = constraintLayoutOne;
    this.footerLayout = constraintLayoutTwo;
    this.bottomLayout = bottomLayout;
    this.toolBar = toolBar;
    this.titleText = titleText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the deprecated two-argument inflate, which
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // All three deprecated overloads use the same numeric constant, which must stay identical for
    // bind and inflate to produce the same binding type.
    return (ActivityActiveInfoBinding)inflateInternal(inflater, 2131558430, null, false, component);
  }

  @Deprecated
  public static ActivityActiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActiveInfoBinding)bind(component, view, 2131558430);
  }

  @Deprecated
  @NonNull
  public static ActivityActiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return (ActivityActiveInfoBinding)inflateInternal(inflater, 2131558430, root, attachToRoot, component);
  }
}
