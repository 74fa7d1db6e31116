/*
 * Gives typed access to the six views of the fragment_family_main layout: two clickable images, a
 * tab indicator, a clickable container, a label and a right-to-left-aware view pager. The binding
 * is built by inflating that layout or by attaching to a view already inflated from it. All
 * inflate overloads end in ViewDataBinding.inflateInternal and all bind overloads in
 * ViewDataBinding.bind, each given the same layout id. The fields are final and set only by the
 * constructor, so a binding always refers to one view tree.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickLinearLayout;
import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFamilyMainBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView firstImageView;

  @NonNull
  public final ClickImageView secondImageView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ClickLinearLayout clickContainer;

  @NonNull
  public final TextView labelText;

  /**
   * Holds the view whose id is view_pager; the field name differs from that id.
   */
  @NonNull
  public final RtlViewPager pager;

  /**
   * The parameter order is fixed: subclasses must pass the views in this exact sequence, since
   * nothing checks types beyond the casts done by the caller.
   */
  protected FragmentFamilyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView firstImageView, ClickImageView secondImageView, MagicIndicator tabIndicator,
      ClickLinearLayout clickContainer, TextView labelText, RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.tabIndicator = tabIndicator;
    this.clickContainer = clickContainer;
    this.labelText = labelText;
    this.pager = pager;
  }

  /**
   * Uses the default component and defers to the two-argument overload, which uses no parent.
   */
  @NonNull
  public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the view is returned unattached, and root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyMainBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the outer view's layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentFamilyMainBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_main, null, false, component);
  }

  /**
   * The view must be the outer view of fragment_family_main; the layout id passed along decides
   * the binding type.
   */
  public static FragmentFamilyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyMainBinding)bind(component, view, com.fenmelor.room.R.layout.fragment_family_main);
  }
}
