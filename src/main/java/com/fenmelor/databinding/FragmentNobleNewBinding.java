/*
 * Gives typed access to four views of the fragment_noble_new layout: two LinearLayouts, a TextView
 * and a ViewPager2. It offers static entry points to inflate the layout or bind an already
 * inflated view. Each inflate overload reaches ViewDataBinding.inflateInternal and each bind
 * overload reaches ViewDataBinding.bind with R.layout.fragment_noble_new. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete
 * FragmentNobleNewBindingImpl builds instances through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;

/**
 * Binding base for layout fragment_noble_new: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentNobleNewBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentNobleNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass supplies the views in this parameter order. The two LinearLayout parameters share
   * a type, so swapping them compiles but crosses linearLayoutBottom and linearLayoutTop.
   */
  protected FragmentNobleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutBottom, LinearLayout linearLayoutTop, TextView textView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutTop = linearLayoutTop;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentNobleNewBinding>inflateInternal(inflater, R.layout.fragment_noble_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNobleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives the root view no layout parameters until it is placed in a container.
    return ViewDataBinding.<FragmentNobleNewBinding>inflateInternal(inflater, R.layout.fragment_noble_new, null, false, component);
  }

  public static FragmentNobleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNobleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentNobleNewBinding)bind(component, view, R.layout.fragment_noble_new);
  }
}
