package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout activity_settings_tie_line: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivitySettingsTieLineBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivitySettingsTieLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  protected ActivitySettingsTieLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static ActivitySettingsTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsTieLineBinding>inflateInternal(inflater, R.layout.activity_settings_tie_line, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsTieLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsTieLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsTieLineBinding>inflateInternal(inflater, R.layout.activity_settings_tie_line, null, false, component);
  }

  public static ActivitySettingsTieLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsTieLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivitySettingsTieLineBinding)bind(component, view, R.layout.activity_settings_tie_line);
  }
}
