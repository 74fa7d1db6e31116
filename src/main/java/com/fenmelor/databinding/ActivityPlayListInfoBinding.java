/*
 * Gives the play list info screen typed access to its toolbar, image, list and two text-and-layout
 * pairs, with no id lookups in screen code. Every inflate overload ends in inflateInternal with
 * activity_play_list_info, and every bind overload goes through the mapper, so both paths return a
 * subclass instance whose fields were set once in its constructor. Overloads that take no
 * component pass DataBindingUtil's default one, so callers only need the inflater or the view.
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
 * Binding base for layout activity_play_list_info: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityPlayListInfoBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityPlayListInfoBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so it points at the same view of the
   * inflated tree for the binding's whole life.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * The view parameters come in the order the subclass reads them from its bindings array, slots 1
   * through 7.
   */
  protected ActivityPlayListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLinearLayout, TextView firstTextView, ImageView imageView,
      RecyclerView recyclerView, LinearLayout secondLinearLayout, TextView secondTextView,
      BaseToolBar toolBar) {
    // Passes the component, root and local field count up before the views are stored; the
    // subclass gives 0 because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTextView = secondTextView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayListInfoBinding>inflateInternal(inflater, R.layout.activity_play_list_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes have
    // nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayListInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayListInfoBinding>inflateInternal(inflater, R.layout.activity_play_list_info, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_play_list_info; the mapper builds the matching
   * binding and this method casts it.
   */
  public static ActivityPlayListInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayListInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityPlayListInfoBinding)bind(component, view, R.layout.activity_play_list_info);
  }
}
