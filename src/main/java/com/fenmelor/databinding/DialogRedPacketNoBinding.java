/*
 * Gives screen code typed access to the five views of the dialog_red_packet_no layout: two images
 * and three text views. The one-argument inflate and bind overloads add DataBindingUtil's default
 * component and call their deprecated twins. Those twins pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both routes end in
 * DialogRedPacketNoBindingImpl, which looks up every view before calling the constructor here, so
 * the fields are final and never reassigned.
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

/**
 * Binding base for layout dialog_red_packet_no: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRedPacketNoBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRedPacketNoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView numberText;

  /**
   * The parameter order has to follow the casts in the subclass's super call. For example,
   * avatarImage comes from slot 1 and numberText from slot 5.
   */
  protected DialogRedPacketNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView iconImage, TextView nameText, TextView noteText,
      TextView numberText) {
    // The base class must be set up before the view fields are written. _localFieldCount is the
    // number of observable fields the binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.noteText = noteText;
    this.numberText = numberText;
  }

  @NonNull
  public static DialogRedPacketNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params and the new tree stays detached. If
    // it is true, the tree is added to root.
    return ViewDataBinding.<DialogRedPacketNoBinding>inflateInternal(inflater, R.layout.dialog_red_packet_no, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedPacketNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout params here; the caller
    // adds it to a container later.
    return ViewDataBinding.<DialogRedPacketNoBinding>inflateInternal(inflater, R.layout.dialog_red_packet_no, null, false, component);
  }

  public static DialogRedPacketNoBinding bind(@NonNull View view) {
    // The view has to be the root of a tree inflated from dialog_red_packet_no, not a child of it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRedPacketNoBinding)bind(component, view, R.layout.dialog_red_packet_no);
  }
}
