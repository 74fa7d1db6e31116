/*
 * Declares handles for a layout with a tab container, title and subtitle TextViews and an
 * RtlViewPager, along with static factories that inflate or attach it. Each overload ends in the
 * base bind or inflateInternal with the same fixed layout id. When no component is given, the
 * overload supplies DataBindingUtil's default one. The protected constructor only stores the four
 * views the subclass hands it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.RtlViewPager;

public abstract class FragmentRank2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RtlViewPager viewPager;

  protected FragmentRank2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabContainer, TextView titleText, TextView subtitleText,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  public static FragmentRank2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRank2Binding bind(@NonNull View view, @Nullable Object component) {
    // Used when the views already exist, so no inflation happens here.
    return (FragmentRank2Binding)bind(component, view, 2131558824);
  }

  @Deprecated
  @NonNull
  public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRank2Binding)inflateInternal(inflater, 2131558824, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new tree stays detached until the caller adds it
    // somewhere.
    return (FragmentRank2Binding)inflateInternal(inflater, 2131558824, null, false, component);
  }
}
