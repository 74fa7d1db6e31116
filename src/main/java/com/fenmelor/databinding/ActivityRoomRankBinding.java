/*
 * Holds three views of an inflated layout, a MagicIndicator, a back ImageView and an RtlViewPager,
 * and provides static factories that inflate the layout or attach to an existing view. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which pass one fixed integer constant to ViewDataBinding. All four must share that
 * constant to reach the same layout.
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

import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRoomRankBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Fields are filled by argument position, so a subclass must pass indicator, back image, then
   * pager.
   */
  protected ActivityRoomRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ImageView backImage, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.backImage = backImage;
    this.viewPager = viewPager;
  }

  public static ActivityRoomRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the subclass tied to this constant; component may be
    // null.
    return (ActivityRoomRankBinding)bind(component, view, 2131558536);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityRoomRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558536, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return (ActivityRoomRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558536, null, false, component);
  }
}
