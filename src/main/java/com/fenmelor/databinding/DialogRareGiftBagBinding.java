/*
 * Holds the typed view handles for the dialog_rare_gift_bag layout and the static entry points
 * that produce them. The inflate overloads pass this layout's id to inflateInternal, with or
 * without a parent; those lacking a component argument look up DataBindingUtil's default component
 * first. The bind overloads adopt an existing view inflated from the same layout and cast the
 * library's result to this type.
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

/**
 * Binding base for layout dialog_rare_gift_bag: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRareGiftBagBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRareGiftBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount tells the base class how many observed slots to track; the four views are
   * assigned as given.
   */
  protected DialogRareGiftBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, RecyclerView giftList, ImageView maskView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.giftList = giftList;
    this.maskView = maskView;
    this.titleText = titleText;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout params.
   */
  @NonNull
  public static DialogRareGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRareGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRareGiftBagBinding>inflateInternal(inflater, R.layout.dialog_rare_gift_bag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRareGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static DialogRareGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRareGiftBagBinding>inflateInternal(inflater, R.layout.dialog_rare_gift_bag, null, false, component);
  }

  /**
   * Takes a view already inflated from dialog_rare_gift_bag instead of inflating a new one.
   */
  public static DialogRareGiftBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRareGiftBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRareGiftBagBinding)bind(component, view, R.layout.dialog_rare_gift_bag);
  }
}
