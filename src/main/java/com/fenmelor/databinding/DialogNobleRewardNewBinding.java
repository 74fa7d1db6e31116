package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_noble_reward_new: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogNobleRewardNewBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogNobleRewardNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView nameText;

  protected DialogNobleRewardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView countText, ImageView crown, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.countText = countText;
    this.crown = crown;
    this.nameText = nameText;
  }

  @NonNull
  public static DialogNobleRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNobleRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNobleRewardNewBinding>inflateInternal(inflater, R.layout.dialog_noble_reward_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNobleRewardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNobleRewardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNobleRewardNewBinding>inflateInternal(inflater, R.layout.dialog_noble_reward_new, null, false, component);
  }

  public static DialogNobleRewardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNobleRewardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogNobleRewardNewBinding)bind(component, view, R.layout.dialog_noble_reward_new);
  }
}
