/*
 * Exposes a view binding for one layout and keeps its ConstraintLayout as rootLayout. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind. Each of these calls uses the same fixed layout id, so the framework builds
 * the concrete binding and the result is typed as this class. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent() and then delegate to the
 * deprecated overload that takes one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommonDynamicDetailsSharedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called by the concrete subclass with views it has already cast from the mapped hierarchy. The
   * component, root view and local field count go to ViewDataBinding, and the ConstraintLayout
   * argument becomes rootLayout.
   */
  protected CommonDynamicDetailsSharedBinding(Object bindingComponent, View view, int localFieldCount,
      ExpandableTextView2 expandableTextView2, RoundedImageView roundedImageView,
      ConstraintLayout constraintLayout, TextView textView) {
    super(bindingComponent, view, localFieldCount);
    this.rootLayout = constraintLayout;
  }

  @NonNull
  public static CommonDynamicDetailsSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDynamicDetailsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // No parent is passed and attachToParent is false, so the returned root view is detached and
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558600, null, false, object);
  }

  @NonNull
  public static CommonDynamicDetailsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDynamicDetailsSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // The layout id here must stay equal to the one in the other inflate overload and in bind.
    return ViewDataBinding.inflateInternal(inflater, 2131558600, viewGroup, attachToParent, object);
  }

  public static CommonDynamicDetailsSharedBinding bind(@NonNull View view) {
    return com.fenmelor.databinding.CommonDynamicDetailsSharedBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDynamicDetailsSharedBinding bind(@NonNull View view,
      @Nullable Object object) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type.
    return (CommonDynamicDetailsSharedBinding)bind(object, view, 2131558600);
  }
}
