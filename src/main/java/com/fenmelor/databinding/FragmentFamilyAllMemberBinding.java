/*
 * Gives typed access to the two views of the fragment_family_all_member layout and builds the
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both given the same layout id, so that id decides which concrete binding
 * comes back. The view fields are set once by the constructor and never reassigned.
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

public abstract class FragmentFamilyAllMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the views in the order a subclass passes them, so subclass arguments must follow this
   * parameter list. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentFamilyAllMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the library's default component and defers to the two-argument overload, which inflates
   * with no parent and without attaching.
   */
  @NonNull
  public static FragmentFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root still supplies layout parameters, but the inflated
   * view is not added to it.
   */
  @Deprecated
  @NonNull
  public static FragmentFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyAllMemberBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_all_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent resolves the layout parameters of the layout's outer view.
    return ViewDataBinding.<FragmentFamilyAllMemberBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_all_member, null, false, component);
  }

  /**
   * The view must be the outer view of fragment_family_all_member, because the layout id passed
   * along tells the library which binding to build.
   */
  public static FragmentFamilyAllMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyAllMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyAllMemberBinding)bind(component, view, com.fenmelor.room.R.layout.fragment_family_all_member);
  }
}
