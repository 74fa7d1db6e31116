/*
 * Gives callers final, typed references to eight views of activity_settings_host_interaction:
 * three FrameLayout rows, three ImageView icons and two TextViews. The protected constructor
 * receives those views already resolved by the subclass and stores them after the base constructor
 * has run. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(); bind(View)
 * casts what the library's bind returns for that layout.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout activity_settings_host_interaction: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivitySettingsHostInteractionBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivitySettingsHostInteractionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomRow;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout middleRow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topRow;

  /**
   * The view parameters are in alphabetical order of their names, the same order as slots 1 to 8
   * that the subclass reads from its bindings array, so a reordering here must be matched there.
   */
  protected ActivitySettingsHostInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomRow, ImageView closeIcon, ImageView leftIcon,
      FrameLayout middleRow, ImageView rightIcon, TextView subtitleText, TextView titleText,
      FrameLayout topRow) {
    // _localFieldCount goes to the base class as the number of observable fields it tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRow = bottomRow;
    this.closeIcon = closeIcon;
    this.leftIcon = leftIcon;
    this.middleRow = middleRow;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topRow = topRow;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root; with
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivitySettingsHostInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsHostInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsHostInteractionBinding>inflateInternal(inflater, R.layout.activity_settings_host_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsHostInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsHostInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and its root gets no layout params from
    // a container.
    return ViewDataBinding.<ActivitySettingsHostInteractionBinding>inflateInternal(inflater, R.layout.activity_settings_host_interaction, null, false, component);
  }

  public static ActivitySettingsHostInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsHostInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivitySettingsHostInteractionBinding)bind(component, view, R.layout.activity_settings_host_interaction);
  }
}
