/*
 * Gives typed access to the views of the dialog_tie_line_host layout. The static inflate overloads
 * hand the layout id to ViewDataBinding, whose mapper builds the concrete
 * DialogTieLineHostBindingImpl, and bind wraps a view tree that is already inflated. Screen code
 * then reaches the two text buttons, the mic image, the pager and its indicator through final
 * fields that stay fixed for the life of the binding.
 */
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
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout dialog_tie_line_host: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogTieLineHostBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogTieLineHostBinding extends ViewDataBinding {
  @NonNull
  public final TextView disconnectButton;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView micButton;

  /**
   * The binding only holds this reference; it attaches no adapter or listener to the pager or to
   * indicator.
   */
  @NonNull
  public final RtlViewPager pager;

  @NonNull
  public final TextView settingsButton;

  /**
   * The Impl passes 0 for _localFieldCount because this layout watches no observable, and it
   * supplies the views from its bindings slots 1 to 5, in the order of these parameters.
   */
  protected DialogTieLineHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disconnectButton, MagicIndicator indicator, ImageView micButton, RtlViewPager pager,
      TextView settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disconnectButton = disconnectButton;
    this.indicator = indicator;
    this.micButton = micButton;
    this.pager = pager;
    this.settingsButton = settingsButton;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; a non-null root
   * also supplies the layout params.
   */
  @NonNull
  public static DialogTieLineHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieLineHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTieLineHostBinding>inflateInternal(inflater, R.layout.dialog_tie_line_host, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until something adds it to a
   * parent.
   */
  @NonNull
  public static DialogTieLineHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieLineHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTieLineHostBinding>inflateInternal(inflater, R.layout.dialog_tie_line_host, null, false, component);
  }

  /**
   * Uses the default component, so this is the usual call for a view inflated elsewhere, such as
   * by a dialog's own layout call.
   */
  public static DialogTieLineHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component becomes the binding's DataBindingComponent and may be null.
   */
  @Deprecated
  public static DialogTieLineHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogTieLineHostBinding)bind(component, view, R.layout.dialog_tie_line_host);
  }
}
