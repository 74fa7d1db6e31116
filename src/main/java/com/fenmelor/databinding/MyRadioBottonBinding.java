/*
 * Declares typed view fields for a layout with one image view, two SVGAImageView players, two text
 * views and a plain View. It also provides static helpers that either inflate the layout or wrap
 * an existing view. Every helper ends in inflateInternal or bind with the same layout id literal,
 * and the result is cast to this type.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class MyRadioBottonBinding extends ViewDataBinding {
  /**
   * Stores each view argument in the field of the same name; the caller decides which inflated
   * view goes to which parameter.
   */
  protected MyRadioBottonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, SVGAImageView svgaImageViewFirst,
      SVGAImageView svgaImageViewSecond, AppCompatTextView textViewFirst, View view,
      AppCompatTextView textViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.svgaImageViewFirst = svgaImageViewFirst;
    this.svgaImageViewSecond = svgaImageViewSecond;
    this.textViewFirst = textViewFirst;
    this.view = view;
    this.textViewSecond = textViewSecond;
  }

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SVGAImageView svgaImageViewFirst;

  @NonNull
  public final SVGAImageView svgaImageViewSecond;

  @NonNull
  public final AppCompatTextView textViewFirst;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView textViewSecond;

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static MyRadioBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRadioBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRadioBottonBinding>inflateInternal(inflater, 2131559292, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is attached nowhere and gets no layout params
   * from a parent.
   */
  @NonNull
  public static MyRadioBottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyRadioBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyRadioBottonBinding>inflateInternal(inflater, 2131559292, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MyRadioBottonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRadioBottonBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyRadioBottonBinding)bind(component, view, 2131559292);
  }
}
