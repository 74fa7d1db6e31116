/*
 * Holds final references to the views of item_ferris_wheel and provides the static ways to get a
 * binding for that layout. The inflate overloads without a component forward to the deprecated
 * ones, passing DataBindingUtil's default component, and those call inflateInternal with
 * R.layout.item_ferris_wheel. The bind overloads follow the same pattern through
 * ViewDataBinding.bind on an existing view. The subclass passes each mapped view into the
 * protected constructor, which assigns every field exactly once, so the references cannot change
 * for the life of the binding.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding base for layout item_ferris_wheel: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemFerrisWheelBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemFerrisWheelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other fields, this one is the layout's root view, taken from slot 0 of the mapped
   * array; the rest are child views found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View secondView;

  @NonNull
  public final ImageView thirdImage;

  protected ItemFerrisWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, TextView firstText, View firstView, ImageView fourthImage,
      RecyclerView recyclerView, FrameLayout rootLayout, ImageView secondImage, TextView secondText,
      View secondView, ImageView thirdImage) {
    // The superclass is set up before any field is assigned; because the fields are final, this
    // constructor is the only place they get values.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.firstView = firstView;
    this.fourthImage = fourthImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.secondView = secondView;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public static ItemFerrisWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFerrisWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: with attachToRoot true the new tree is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ItemFerrisWheelBinding>inflateInternal(inflater, R.layout.item_ferris_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFerrisWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFerrisWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false creates the tree detached, and the root's layout
    // attributes get no parent LayoutParams.
    return ViewDataBinding.<ItemFerrisWheelBinding>inflateInternal(inflater, R.layout.item_ferris_wheel, null, false, component);
  }

  public static ItemFerrisWheelBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFerrisWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemFerrisWheelBinding)bind(component, view, R.layout.item_ferris_wheel);
  }
}
