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
 * Binding base for layout dialog_game_rewards: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameRewardsBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameRewardsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rewardList;

  protected DialogGameRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rewardList = rewardList;
  }

  @NonNull
  public static DialogGameRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameRewardsBinding>inflateInternal(inflater, R.layout.dialog_game_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameRewardsBinding>inflateInternal(inflater, R.layout.dialog_game_rewards, null, false, component);
  }

  public static DialogGameRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameRewardsBinding)bind(component, view, R.layout.dialog_game_rewards);
  }
}
