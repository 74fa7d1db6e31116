/*
 * Abstract binding type for a country list layout that publishes a RecyclerView and a
 * SmartRefreshLayout, with static bind and inflate factories fixed to one layout id. Overloads
 * lacking a component use DataBindingUtil's default and delegate to the deprecated overloads.
 * Those call the library's bind or inflateInternal and cast the result to this type.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A subclass passes the list first and the refresh layout second; both fields are final, so they
   * are set only here.
   */
  protected FragmentHomeCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView countryList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryList = countryList;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentHomeCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root, which must then be non-null;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeCountryBinding)bind(component, view, 2131558801);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeCountryBinding)inflateInternal(inflater, 2131558801, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeCountryBinding)inflateInternal(inflater, 2131558801, null, false, component);
  }
}
