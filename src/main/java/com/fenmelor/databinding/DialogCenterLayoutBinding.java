/*
 * Exposes a binding for a centered dialog layout that holds no view references of its own. The
 * constructor accepts three TextViews from the subclass but only hands the component, root and
 * local field count to ViewDataBinding. The static inflate overloads pass a fixed layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass the same id to
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class DialogCenterLayoutBinding extends ViewDataBinding {
  protected DialogCenterLayoutBinding(Object bindingComponent, View view, int localFieldCount,
      TextView textView, TextView textView1, TextView textView2) {
    super(bindingComponent, view, localFieldCount);
  }

  @NonNull
  public static DialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // The null parent and false attach flag return a detached root for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, 2131558623, null, false, object);
  }

  @NonNull
  public static DialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // The layout id must match the one in the other inflate overload and in bind.
    return ViewDataBinding.inflateInternal(inflater, 2131558623, viewGroup, attachToParent, object);
  }

  public static DialogCenterLayoutBinding bind(@NonNull View view) {
    return com.fenmelor.databinding.DialogCenterLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCenterLayoutBinding bind(@NonNull View view, @Nullable Object object) {
    // Casts the general ViewDataBinding result of bind to this layout's binding type.
    return (DialogCenterLayoutBinding)bind(object, view, 2131558623);
  }
}
