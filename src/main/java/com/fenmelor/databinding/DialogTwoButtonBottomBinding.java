/*
 * Gives typed access to the views of the dialog_two_button_bottom layout: a title, a description
 * and cancel and confirm buttons, all TextViews. The inflate overloads hand the layout id to
 * ViewDataBinding, whose mapper builds DialogTwoButtonBottomBindingImpl, while bind wraps a view
 * tree that is already inflated. The fields are final and are filled once from the Impl's bindings
 * slots.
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

import com.fenmelor.R;

/**
 * Binding base for layout dialog_two_button_bottom: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogTwoButtonBottomBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogTwoButtonBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  /**
   * The Impl passes 0 for _localFieldCount because the layout watches no observable, and it
   * supplies the four TextViews from its bindings slots 1 to 4, in the order of these parameters.
   */
  protected DialogTwoButtonBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView describeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.describeText = describeText;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; a non-null root
   * also supplies the layout params.
   */
  @NonNull
  public static DialogTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoButtonBottomBinding>inflateInternal(inflater, R.layout.dialog_two_button_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until something adds it to a
   * parent.
   */
  @NonNull
  public static DialogTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoButtonBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoButtonBottomBinding>inflateInternal(inflater, R.layout.dialog_two_button_bottom, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below takes an explicit one, which may be
   * null.
   */
  public static DialogTwoButtonBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoButtonBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogTwoButtonBottomBinding)bind(component, view, R.layout.dialog_two_button_bottom);
  }
}
