/*
 * Gives screen code typed access to the five views of the dialog_red_packet_list layout: two text
 * views, two images and a ViewPager2. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. Those twins hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Either route ends in the subclass
 * constructor, which already has every view looked up, so the fields are final and set once.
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

import com.fenmelor.R;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding base for layout dialog_red_packet_list: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRedPacketListBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRedPacketListBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass casts each slot of its bindings array to the type of the matching parameter here.
   * Reordering or adding a parameter needs the same change in that super call and in the id table.
   */
  protected DialogRedPacketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView leftImage, ViewPager2 pager, ImageView rightImage,
      TextView titleText) {
    // The base state has to be set up before the view fields are assigned. _localFieldCount is the
    // number of observable fields the binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.leftImage = leftImage;
    this.pager = pager;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it. With true, it is added.
    return ViewDataBinding.<DialogRedPacketListBinding>inflateInternal(inflater, R.layout.dialog_red_packet_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent
    // here; the caller must add it to a container itself.
    return ViewDataBinding.<DialogRedPacketListBinding>inflateInternal(inflater, R.layout.dialog_red_packet_list, null, false, component);
  }

  public static DialogRedPacketListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_red_packet_list tree, not one of its
    // children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRedPacketListBinding)bind(component, view, R.layout.dialog_red_packet_list);
  }
}
