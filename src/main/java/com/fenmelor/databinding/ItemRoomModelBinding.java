/*
 * Holds the three child views of one layout and offers static ways to get a binding for it, either
 * by inflating that layout or by wrapping a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call with the constant 2131559157. The non-deprecated
 * overloads only add DataBindingUtil's default component. The view fields are set once in the
 * constructor.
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

import com.lee.module_base.view.NiceImageView;

public abstract class ItemRoomModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NiceImageView niceImageView;

  @NonNull
  public final TextView textView;

  protected ItemRoomModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, NiceImageView niceImageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.niceImageView = niceImageView;
    this.textView = textView;
  }

  @NonNull
  public static ItemRoomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRoomModelBinding>inflateInternal(inflater, 2131559157, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRoomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRoomModelBinding>inflateInternal(inflater, 2131559157, null, false, bindingComponent);
  }

  public static ItemRoomModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the library returns a binding of this type for this constant, and the
    // constant must match the one in the inflate overloads.
    return (ItemRoomModelBinding)bind(bindingComponent, view, 2131559157);
  }
}
