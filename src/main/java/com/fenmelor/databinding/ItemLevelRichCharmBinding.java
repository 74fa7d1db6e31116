/*
 * Gives screen code typed access to the eight image views of the item_level_rich_charm layout, and
 * creates bindings for that layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which hands this layout's id to
 * inflateInternal. The bind pair does the same for a view that is already inflated. The
 * constructor only stores the views it is given, so the argument order the subclass uses decides
 * which view lands in which field.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_level_rich_charm: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemLevelRichCharmBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemLevelRichCharmBinding extends ViewDataBinding {
  /**
   * Every field is final and set once, in the constructor. Each one holds the view whose id the
   * subclass maps to the matching constructor argument.
   */
  @NonNull
  public final ImageView charmImage;

  @NonNull
  public final ImageView charmLevelImage;

  @NonNull
  public final ImageView ivCharmLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivRichesLevel;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView richesImage;

  @NonNull
  public final ImageView richesLevelImage;

  protected ItemLevelRichCharmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView charmImage, ImageView charmLevelImage, ImageView ivCharmLevel, ImageView ivLevel,
      ImageView ivRichesLevel, ImageView levelImage, ImageView richesImage,
      ImageView richesLevelImage) {
    // The base class is set up before any field is assigned. The subclass passes 0 for
    // _localFieldCount because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.charmImage = charmImage;
    this.charmLevelImage = charmLevelImage;
    this.ivCharmLevel = ivCharmLevel;
    this.ivLevel = ivLevel;
    this.ivRichesLevel = ivRichesLevel;
    this.levelImage = levelImage;
    this.richesImage = richesImage;
    this.richesLevelImage = richesLevelImage;
  }

  @NonNull
  public static ItemLevelRichCharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelRichCharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLevelRichCharmBinding>inflateInternal(inflater, R.layout.item_level_rich_charm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelRichCharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelRichCharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view gets no layout parameters from a container and is
    // not attached to anything.
    return ViewDataBinding.<ItemLevelRichCharmBinding>inflateInternal(inflater, R.layout.item_level_rich_charm, null, false, component);
  }

  public static ItemLevelRichCharmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelRichCharmBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemLevelRichCharmBinding)bind(component, view, R.layout.item_level_rich_charm);
  }
}
