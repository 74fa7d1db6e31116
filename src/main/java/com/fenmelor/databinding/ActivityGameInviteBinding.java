/*
 * Holds typed references to one layout's image and toolbar and provides static ways to obtain an
 * instance. The inflate overloads build the layout from its resource id, the bind overloads wrap a
 * view already inflated from it, and the forms without a component forward the library's default
 * one. A concrete subclass locates the views and passes them to the constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityGameInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The subclass casts its slots to this parameter order. The image and toolbar arguments are
   * stored in their fields, and the first three arguments go to ViewDataBinding.
   */
  protected ActivityGameInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout container, BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.toolbar = toolbar;
  }

  /**
   * Short form that supplies the default component set on DataBindingUtil.
   */
  public static ActivityGameInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the layout resource id shared with the inflate
    // paths.
    return (ActivityGameInviteBinding)bind(component, view, 2131558475);
  }

  @Deprecated
  @NonNull
  public static ActivityGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is used for layout parameters, and the root is added to it only when
    // attachToParent is true.
    return (ActivityGameInviteBinding)inflateInternal(inflater, 2131558475, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGameInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached root.
    return (ActivityGameInviteBinding)inflateInternal(inflater, 2131558475, null, false, component);
  }
}
