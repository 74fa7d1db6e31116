package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout fragment_ranks: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRanksBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRanksBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  protected FragmentRanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksBinding>inflateInternal(inflater, R.layout.fragment_ranks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksBinding>inflateInternal(inflater, R.layout.fragment_ranks, null, false, component);
  }

  public static FragmentRanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRanksBinding)bind(component, view, R.layout.fragment_ranks);
  }
}
