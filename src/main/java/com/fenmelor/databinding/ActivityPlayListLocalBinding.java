/*
 * Gives the local play list screen typed access to its toolbar, image, list, one text view and one
 * linear layout. Every inflate overload ends in inflateInternal with activity_play_list_local, and
 * every bind overload goes through the mapper, so both return a subclass instance whose five final
 * fields were set once in its constructor. Overloads that take no component pass DataBindingUtil's
 * default one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_play_list_local: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityPlayListLocalBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityPlayListLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * Parameter order is the order the subclass passes bindings slots 1 through 5: image, layout,
   * list, text, toolbar.
   */
  protected ActivityPlayListLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView,
      BaseToolBar toolBar) {
    // The field count passed up is the number of observable fields tracked; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityPlayListLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent; false uses the parent only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayListLocalBinding>inflateInternal(inflater, R.layout.activity_play_list_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayListLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back unattached, with no parent to
    // resolve its layout_ attributes against.
    return ViewDataBinding.<ActivityPlayListLocalBinding>inflateInternal(inflater, R.layout.activity_play_list_local, null, false, component);
  }

  public static ActivityPlayListLocalBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_play_list_local; the mapper builds the binding and
    // this method casts it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityPlayListLocalBinding)bind(component, view, R.layout.activity_play_list_local);
  }
}
