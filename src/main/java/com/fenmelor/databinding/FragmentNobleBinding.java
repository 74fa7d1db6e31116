/*
 * Gives typed access to five views of the fragment_noble layout: an ImageView, a RecyclerView, an
 * SVGAImageView and two TextViews. It offers static entry points that inflate the layout or bind
 * an existing view. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, each with R.layout.fragment_noble. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). FragmentNobleBindingImpl
 * finds the views and calls the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding base for layout fragment_noble: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentNobleBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentNobleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * The parameter order must match the order in which FragmentNobleBindingImpl passes bindings
   * slots 1 to 5. Several parameters share a type, such as the two TextViews, so a swap there
   * would compile and silently cross the fields.
   */
  protected FragmentNobleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SVGAImageView svgaImageView,
      TextView textViewFirst, TextView textViewSecond) {
    // The superclass constructor has to run first. After that, each final field is set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.svgaImageView = svgaImageView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @NonNull
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentNobleBinding>inflateInternal(inflater, R.layout.fragment_noble, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout parameters are applied to the root view until a container
    // adopts it.
    return ViewDataBinding.<FragmentNobleBinding>inflateInternal(inflater, R.layout.fragment_noble, null, false, component);
  }

  public static FragmentNobleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNobleBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentNobleBinding)bind(component, view, R.layout.fragment_noble);
  }
}
