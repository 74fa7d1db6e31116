/*
 * Exposes the three views of the item_pop_all_country layout, a LinearLayout root holding a
 * CircleImageView and a TextView. It also provides static factories to inflate the layout or
 * attach to a view already inflated from it. The short overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.item_pop_all_country to
 * ViewDataBinding.inflateInternal or bind.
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

import com.fenmelor.R;
import com.lee.module_base.view.CircleImageView;

public abstract class ItemPopAllCountryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView flagImage;

  @NonNull
  public final TextView countryName;

  /**
   * Stores the views exactly as passed; ItemPopAllCountryBindingImpl supplies them from bindings
   * slots 0, 1 and 2, in that order.
   */
  protected ItemPopAllCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CircleImageView flagImage, TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flagImage = flagImage;
    this.countryName = countryName;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view, which
   * is the usual case for an adapter row.
   */
  @NonNull
  public static ItemPopAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopAllCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPopAllCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopAllCountryBinding>inflateInternal(inflater, R.layout.item_pop_all_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPopAllCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters here.
    return ViewDataBinding.<ItemPopAllCountryBinding>inflateInternal(inflater, R.layout.item_pop_all_country, null, false, component);
  }

  @Deprecated
  public static ItemPopAllCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopAllCountryBinding)bind(component, view, R.layout.item_pop_all_country);
  }
}
