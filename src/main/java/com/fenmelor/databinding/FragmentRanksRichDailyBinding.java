package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout fragment_ranks_rich_daily: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRanksRichDailyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRanksRichDailyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemRanksRichDailyBottomBinding selfInfo;

  protected FragmentRanksRichDailyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ItemRanksRichDailyBottomBinding selfInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.selfInfo = selfInfo;
  }

  @NonNull
  public static FragmentRanksRichDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksRichDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksRichDailyBinding>inflateInternal(inflater, R.layout.fragment_ranks_rich_daily, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRanksRichDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksRichDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksRichDailyBinding>inflateInternal(inflater, R.layout.fragment_ranks_rich_daily, null, false, component);
  }

  public static FragmentRanksRichDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRanksRichDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRanksRichDailyBinding)bind(component, view, R.layout.fragment_ranks_rich_daily);
  }
}
