package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_family_edit: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFamilyEditBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFamilyEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final BaseToolBar toolBar;

  protected ActivityFamilyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyEditBinding>inflateInternal(inflater, R.layout.activity_family_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyEditBinding>inflateInternal(inflater, R.layout.activity_family_edit, null, false, component);
  }

  public static ActivityFamilyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFamilyEditBinding)bind(component, view, R.layout.activity_family_edit);
  }
}
