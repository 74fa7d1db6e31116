/*
 * Abstract data binding for one layout that exposes an EditText and a TextView as public fields
 * and offers static bind and inflate factories. The short overloads fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the same numeric constant
 * to ViewDataBinding's bind or inflateInternal. A subclass such as
 * ActivityAccountCancellationBindingImpl builds the concrete instance.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityAccountCancellationBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  /**
   * Arguments arrive by position from the subclass, which casts entries of its bindings array, so
   * the parameter order here must match that call.
   */
  protected ActivityAccountCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, BaseToolBar toolBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textView = textView;
  }

  public static ActivityAccountCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind and every inflate overload use the same constant, so changing it in only one place
    // would make them target different layouts.
    return (ActivityAccountCancellationBinding)bind(component, view, 2131558428);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityAccountCancellationBinding)inflateInternal(inflater, 2131558428, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached.
    return (ActivityAccountCancellationBinding)inflateInternal(inflater, 2131558428, null, false, component);
  }
}
