/*
 * Abstract data binding that holds 32 views of one layout as public final fields and provides
 * static bind and inflate factories. The subclass ActivityActiveCreateBindingImpl maps the
 * inflated view tree into an array and passes the entries by position to the protected
 * constructor, which copies them into the fields. The short factory overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which hand the numeric
 * constant to ViewDataBinding.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckBox;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.NiceImageView;

public abstract class ActivityActiveCreateBinding extends ViewDataBinding {
  /**
   * Fields up to valueText are filled from the first group of constructor parameters, and the rest
   * from the second group. The Impl passes distinct array slots for each, so appBar and
   * appBarLayout are separate view instances, and so are toolBar and titleBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout optionLayoutOne;

  @NonNull
  public final LinearLayout optionLayoutTwo;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final Switch switchThree;

  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbDiscover;

  @NonNull
  public final CheckBox cbHome;

  @NonNull
  public final CheckBox cbRank;

  @NonNull
  public final ImageView ivActivePic;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final BaseToolBar titleBar;

  @NonNull
  public final TextView tvDiscoverPrice;

  @NonNull
  public final TextView tvRankPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUploadPic;

  /**
   * Parameter order is a contract with the Impl's super call, which casts each bindings entry to
   * the declared type. Inserting or reordering a parameter without updating that call would shift
   * every later view into the wrong field or make a cast fail.
   */
  protected ActivityActiveCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConstraintLayout constraintLayoutOne,
      NiceImageView avatarImage, ImageView backImage, LinearLayout optionLayoutOne,
      LinearLayout optionLayoutTwo, Switch switchOne, Switch switchTwo, Switch switchThree,
      BaseToolBar toolBar, ImageView headerImage, TextView titleText, TextView subtitleText,
      TextView summaryText, TextView labelText, TextView hintText, TextView constraintLayoutTwo,
      TextView valueText,
      AppBarLayout appBarLayout,
      CheckBox cbDiscover,
      CheckBox cbHome,
      CheckBox cbRank,
      ImageView ivActivePic,
      ImageView ivAddPic,
      ImageView ivClose,
      LinearLayout llTheme,
      LinearLayout llTime,
      BaseToolBar titleBar,
      TextView tvDiscoverPrice,
      TextView tvRankPrice,
      TextView tvSubmit,
      TextView tvTheme,
      TextView tvTime,
      TextView tvUploadPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cbDiscover = cbDiscover;
    this.cbHome = cbHome;
    this.cbRank = cbRank;
    this.ivActivePic = ivActivePic;
    this.ivAddPic = ivAddPic;
    this.ivClose = ivClose;
    this.llTheme = llTheme;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvDiscoverPrice = tvDiscoverPrice;
    this.tvRankPrice = tvRankPrice;
    this.tvSubmit = tvSubmit;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
    this.tvUploadPic = tvUploadPic;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.toolBar = toolBar;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.valueText = valueText;
  }

  /**
   * Uses DataBindingUtil's default component, so a component set as the default there applies to
   * bindings created through this overload.
   */
  public static ActivityActiveCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate. When attachToRoot is true the inflated layout is
    // added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind with this constant returns the binding for an already inflated view.
    // The same constant appears in both inflateInternal calls and must stay identical.
    return (ActivityActiveCreateBinding)bind(component, view, 2131558429);
  }

  @Deprecated
  @NonNull
  public static ActivityActiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityActiveCreateBinding)inflateInternal(inflater, 2131558429, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityActiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed to false and the root view is returned
    // unattached.
    return (ActivityActiveCreateBinding)inflateInternal(inflater, 2131558429, null, false, component);
  }
}
