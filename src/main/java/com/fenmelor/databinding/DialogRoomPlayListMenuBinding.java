/*
 * Gives callers two ways to reach the views of dialog_room_play_list_menu: the inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a tree that already exists.
 * Each overload either supplies the default component itself or takes one from the caller, and
 * then hands off to the library, which builds the binding for that layout id and passes the five
 * TextView references up to this constructor, where they stay fixed for the binding's lifetime.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_play_list_menu: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomPlayListMenuBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomPlayListMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The TextView parameters must stay in the order the Impl passes bindings slots 1 to 5,
   * fifthText first and thirdText last; swapping two of them still compiles but binds the wrong
   * views.
   */
  protected DialogRoomPlayListMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fifthText, TextView firstText, TextView fourthText,
      TextView secondText, TextView thirdText) {
    // The Impl passes 0 as the local field count because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static DialogRoomPlayListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil, and it may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomPlayListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the returned root is
    // not yet added to it.
    return ViewDataBinding.<DialogRoomPlayListMenuBinding>inflateInternal(inflater, R.layout.dialog_room_play_list_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomPlayListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomPlayListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root element have no container to resolve
    // against until the view is added somewhere.
    return ViewDataBinding.<DialogRoomPlayListMenuBinding>inflateInternal(inflater, R.layout.dialog_room_play_list_menu, null, false, component);
  }

  public static DialogRoomPlayListMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomPlayListMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomPlayListMenuBinding)bind(component, view, R.layout.dialog_room_play_list_menu);
  }
}
