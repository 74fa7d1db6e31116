/*
 * Gives screen code typed access to the eight views of the dialog_regression layout: five text
 * views, two images and a FrameLayout. The overloads without a component supply DataBindingUtil's
 * default component and call their deprecated twins. Those twins use the layout id with
 * ViewDataBinding.inflateInternal to inflate, or with ViewDataBinding.bind for a tree that already
 * exists. In both cases DialogRegressionBindingImpl looks up the views first and passes them to
 * the constructor here, so each field is final.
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
 * Binding base for layout dialog_regression: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRegressionBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRegressionBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so the view with this id in the layout must be a
   * TextView or a subclass of it. The same holds for secondButton.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order mirrors the subclass casts: actionButton comes from slot 1 and titleText
   * from slot 8. A change to one needs the same change to the other and to the id table.
   */
  protected DialogRegressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, ImageView avatarImage, ImageView closeIcon, FrameLayout contentLayout,
      TextView hintText, TextView messageText, TextView secondButton, TextView titleText) {
    // The base class is set up before the view references are stored. _localFieldCount is the
    // number of observable fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.messageText = messageText;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRegressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app sets one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the new tree is left unattached.
    // With true, the tree is added to root.
    return ViewDataBinding.<DialogRegressionBinding>inflateInternal(inflater, R.layout.dialog_regression, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRegressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root gets no layout params from a parent; the caller
    // attaches it elsewhere.
    return ViewDataBinding.<DialogRegressionBinding>inflateInternal(inflater, R.layout.dialog_regression, null, false, component);
  }

  public static DialogRegressionBinding bind(@NonNull View view) {
    // The view passed in has to be the root of a dialog_regression tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegressionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRegressionBinding)bind(component, view, R.layout.dialog_regression);
  }
}
