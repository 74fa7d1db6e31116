/*
 * Exposes nineteen views of layout activity_new_dress_up as public final fields, ranging from
 * plain View fields to a TabLayout and a pager, for screen code to read after inflation. The
 * protected constructor stores them in one pass, in the order the subclass lists them. The static
 * inflate and bind methods are the entry points. Those without a component argument supply
 * DataBindingUtil's default and delegate to the deprecated overloads.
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
import com.fenmelor.widget.UserNameView;
import com.google.android.material.tabs.TabLayout;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.widget.UserHeadImageProfile;

/**
 * Binding base for layout activity_new_dress_up: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityNewDressUpBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityNewDressUpBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like buy, exchange, give, myDressUp, twistEgg and wallet, so callers get
   * only View methods on these without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View buy;

  @NonNull
  public final UserNameView colorfulNickView;

  @NonNull
  public final View exchange;

  @NonNull
  public final View give;

  @NonNull
  public final UserHeadImageProfile headView;

  @NonNull
  public final ImageView ivNumberPlate;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final View myDressUp;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvGameCoin;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View twistEgg;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final View wallet;

  /**
   * The nineteen view parameters must come in the same order as the fields they fill. Several
   * share a type such as View or TextView, so swapping two still compiles and puts the wrong view
   * in a field.
   */
  protected ActivityNewDressUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, View buy, UserNameView colorfulNickView, View exchange, View give,
      UserHeadImageProfile headView, ImageView ivNumberPlate, ImageView ivPriceType, View myDressUp,
      FrameLayout previewLayout, TabLayout tabLayout, TextView tvExpire, TextView tvGameCoin,
      TextView tvGoldNum, TextView tvOriginalPrice, TextView tvPrice, View twistEgg,
      RtlViewPager viewPager, View wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buy = buy;
    this.colorfulNickView = colorfulNickView;
    this.exchange = exchange;
    this.give = give;
    this.headView = headView;
    this.ivNumberPlate = ivNumberPlate;
    this.ivPriceType = ivPriceType;
    this.myDressUp = myDressUp;
    this.previewLayout = previewLayout;
    this.tabLayout = tabLayout;
    this.tvExpire = tvExpire;
    this.tvGameCoin = tvGameCoin;
    this.tvGoldNum = tvGoldNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.twistEgg = twistEgg;
    this.viewPager = viewPager;
    this.wallet = wallet;
  }

  @NonNull
  public static ActivityNewDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the mapper built for it,
    // cast to this type.
    return ViewDataBinding.<ActivityNewDressUpBinding>inflateInternal(inflater, R.layout.activity_new_dress_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and its XML layout params are
    // not applied until it is added to a parent.
    return ViewDataBinding.<ActivityNewDressUpBinding>inflateInternal(inflater, R.layout.activity_new_dress_up, null, false, component);
  }

  public static ActivityNewDressUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewDressUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityNewDressUpBinding)bind(component, view, R.layout.activity_new_dress_up);
  }
}
