/*
 * Holds typed references to the views of a red packet record layout, mainly two ViewPager2 pagers
 * and a MagicIndicator tab strip, and offers static factories that inflate the layout or bind a
 * view to it. Every factory uses one layout id and reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The subclass passes the views it finds to the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRedPacketRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Both tabIndicator and tabLayout are assigned from the same constructor parameter, so they hold
   * the same MagicIndicator instance.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 recordVp;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Parameters are matched by position from the subclass. pager and recordVp are both ViewPager2,
   * so their order has to stay in step with the subclass call.
   */
  protected ActivityRedPacketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ViewPager2 pager, MagicIndicator tabLayout, View dividerView,
      ViewPager2 recordVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordVp = recordVp;
    this.tabLayout = tabLayout;
    this.backgroundImage = backgroundImage;
    this.pager = pager;
    this.tabIndicator = tabLayout;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type of inflateInternal to this binding
    // class.
    return ViewDataBinding.<ActivityRedPacketRecordBinding>inflateInternal(inflater, 2131558522, root, attachToRoot, component);
  }

  public static ActivityRedPacketRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static ActivityRedPacketRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, or the cast to this binding type can fail.
    return (ActivityRedPacketRecordBinding)ViewDataBinding.bind(component, view, 2131558522);
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root view.
    return (ActivityRedPacketRecordBinding)ViewDataBinding.inflateInternal(inflater, 2131558522, null, false, component);
  }
}
