/*
 * Gives typed access to the list and refresh container of the fragment_family_time layout. The
 * binding is built by inflating that layout or by attaching to a view already inflated from it.
 * The inflate overloads chain into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, both keyed by the layout id. The fields are final and set once by the
 * constructor.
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

public abstract class FragmentFamilyTimeBinding extends ViewDataBinding {
  /**
   * Holds the view whose id is recyclerView; the field name differs from that id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses must pass the list before the refresh container, matching the assignments below.
   */
  protected FragmentFamilyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Defers to the two-argument overload with the default component, so there is no parent and no
   * attaching.
   */
  @NonNull
  public static FragmentFamilyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the view is returned unattached, and root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentFamilyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyTimeBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyTimeBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_time, null, false, component);
  }

  /**
   * The view must be the outer view of fragment_family_time, since the layout id passed along
   * picks the binding.
   */
  public static FragmentFamilyTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyTimeBinding)bind(component, view, com.fenmelor.room.R.layout.fragment_family_time);
  }
}
