/*
 * Gives typed access to the tab indicator and view pager of the fragment_family_rank_list layout.
 * The binding is built by inflating that layout or by attaching to a view already inflated from
 * it. The inflate overloads chain into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, both keyed by the layout id. The two fields are final and assigned once in
 * the constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFamilyRankListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Holds the view whose id is view_pager.
   */
  @NonNull
  public final RtlViewPager pager;

  /**
   * A subclass must pass the indicator before the pager, matching the field assignments below.
   */
  protected FragmentFamilyRankListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator tabIndicator, RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pager = pager;
  }

  /**
   * Defers to the two-argument overload with the default component, so the view is inflated with
   * no parent.
   */
  @NonNull
  public static FragmentFamilyRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters whether or not the view is attached; only attachToRoot true
   * adds the view to it.
   */
  @Deprecated
  @NonNull
  public static FragmentFamilyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyRankListBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_rank_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyRankListBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_rank_list, null, false, component);
  }

  /**
   * The view must be the outer view of fragment_family_rank_list, since the layout id passed along
   * picks the binding.
   */
  public static FragmentFamilyRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyRankListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyRankListBinding)bind(component, view, com.fenmelor.room.R.layout.fragment_family_rank_list);
  }
}
