package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_family_rank_top_three: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemFamilyRankTopThreeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemFamilyRankTopThreeBinding extends ViewDataBinding {
  protected ItemFamilyRankTopThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFamilyRankTopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyRankTopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyRankTopThreeBinding>inflateInternal(inflater, R.layout.item_family_rank_top_three, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyRankTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyRankTopThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyRankTopThreeBinding>inflateInternal(inflater, R.layout.item_family_rank_top_three, null, false, component);
  }

  public static ItemFamilyRankTopThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyRankTopThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemFamilyRankTopThreeBinding)bind(component, view, R.layout.item_family_rank_top_three);
  }
}
