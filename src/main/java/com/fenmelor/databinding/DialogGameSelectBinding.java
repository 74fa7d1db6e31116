/*
 * Holds final references to the twelve views of dialog_game_select, each set once through the
 * protected constructor, which DialogGameSelectBindingImpl calls after looking the views up. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, while the bind
 * overloads wrap a view that is already inflated. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_game_select: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameSelectBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final FrameLayout optionsLayout;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the field names in alphabetical order. The Impl's casts of bindings[1] to
   * bindings[12] must match this order and these types, or a ClassCastException or a view assigned
   * to the wrong field results.
   */
  protected DialogGameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView confirmText, FrameLayout contentLayout, EditText firstInput,
      FrameLayout footerLayout, EditText fourthInput, RecyclerView gameList,
      FrameLayout headerLayout, FrameLayout optionsLayout, EditText secondInput,
      EditText thirdInput, TextView titleText) {
    // The Impl passes 0 for _localFieldCount, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.footerLayout = footerLayout;
    this.fourthInput = fourthInput;
    this.gameList = gameList;
    this.headerLayout = headerLayout;
    this.optionsLayout = optionsLayout;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<DialogGameSelectBinding>inflateInternal(inflater, R.layout.dialog_game_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the caller
    // must supply them when adding the view.
    return ViewDataBinding.<DialogGameSelectBinding>inflateInternal(inflater, R.layout.dialog_game_select, null, false, component);
  }

  public static DialogGameSelectBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_game_select, and the deprecated overload performs the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameSelectBinding)bind(component, view, R.layout.dialog_game_select);
  }
}
