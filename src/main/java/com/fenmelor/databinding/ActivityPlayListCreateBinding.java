/*
 * Gives screen code typed access to four views of layout activity_play_list_create, and the static
 * ways to get a binding for it. Each inflate or bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and defers to its deprecated twin, which hands the layout
 * id to ViewDataBinding. The protected constructor only stores the four views, which
 * ActivityPlayListCreateBindingImpl supplies from bindings slots 1 to 4.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_play_list_create: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityPlayListCreateBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityPlayListCreateBinding extends ViewDataBinding {
  /**
   * Slot 1 in the Impl. The view under R.id.constraintLayout must be a ConstraintLayout or a
   * subclass for the cast there to pass.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Slot 3 in the Impl, mapped from R.id.toolBar.
   */
  @NonNull
  public final BaseToolBar toolBar;

  @NonNull
  public final TextView tvName;

  protected ActivityPlayListCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imageView,
      BaseToolBar toolBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityPlayListCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; with a null root nothing is attached,
    // whatever the flag.
    return ViewDataBinding.<ActivityPlayListCreateBinding>inflateInternal(inflater, R.layout.activity_play_list_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayListCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityPlayListCreateBinding>inflateInternal(inflater, R.layout.activity_play_list_create, null, false, component);
  }

  public static ActivityPlayListCreateBinding bind(@NonNull View view) {
    // Unlike inflate, this wraps a view tree that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityPlayListCreateBinding)bind(component, view, R.layout.activity_play_list_create);
  }
}
