/*
 * Declares view handles for a layout with a title TextView and three NobleRewardItemView entries,
 * plus the static factories that create or attach a binding for it. Every bind and inflate
 * overload ends in the base class's bind or inflateInternal with the same fixed layout id.
 * Overloads that take no component pass DataBindingUtil's default component. The constructor only
 * stores the views it is given, so the subclass decides which inflated view fills each field.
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

import com.fenmelor.widget.NobleRewardItemView;

public abstract class FragmentNobleRewardBinding extends ViewDataBinding {
  @NonNull
  public final NobleRewardItemView rewardItemOne;

  @NonNull
  public final NobleRewardItemView rewardItemTwo;

  @NonNull
  public final NobleRewardItemView rewardItemThree;

  @NonNull
  public final TextView rewardTitle;

  protected FragmentNobleRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NobleRewardItemView rewardItemOne, NobleRewardItemView rewardItemTwo,
      NobleRewardItemView rewardItemThree, TextView rewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardItemOne = rewardItemOne;
    this.rewardItemTwo = rewardItemTwo;
    this.rewardItemThree = rewardItemThree;
    this.rewardTitle = rewardTitle;
  }

  public static FragmentNobleRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNobleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNobleRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view instead of inflating one, and casts the base result to
    // this type.
    return (FragmentNobleRewardBinding)bind(component, view, 2131558821);
  }

  @Deprecated
  @NonNull
  public static FragmentNobleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNobleRewardBinding)inflateInternal(inflater, 2131558821, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNobleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNobleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new tree is not attached anywhere and no parent layout parameters are
    // applied.
    return (FragmentNobleRewardBinding)inflateInternal(inflater, 2131558821, null, false, component);
  }
}
