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
 * Binding base for layout fragment_ranks_room_daily_and_week: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRanksRoomDailyAndWeekBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRanksRoomDailyAndWeekBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemRanksRoomBottomBinding selfRank;

  protected FragmentRanksRoomDailyAndWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ItemRanksRoomBottomBinding selfRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.selfRank = selfRank;
  }

  @NonNull
  public static FragmentRanksRoomDailyAndWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksRoomDailyAndWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksRoomDailyAndWeekBinding>inflateInternal(inflater, R.layout.fragment_ranks_room_daily_and_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRanksRoomDailyAndWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRanksRoomDailyAndWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRanksRoomDailyAndWeekBinding>inflateInternal(inflater, R.layout.fragment_ranks_room_daily_and_week, null, false, component);
  }

  public static FragmentRanksRoomDailyAndWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRanksRoomDailyAndWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRanksRoomDailyAndWeekBinding)bind(component, view, R.layout.fragment_ranks_room_daily_and_week);
  }
}
