/*
 * Holds typed references to four views of layout dialog_room_info_main: the ImageView closeIcon,
 * the RecyclerView memberList, the EditText searchEdit and the TextView titleText. It offers
 * static factories that inflate that layout or attach to an inflated view. Inflate overloads end
 * in ViewDataBinding.inflateInternal and bind overloads in the base class bind, both with
 * R.layout.dialog_room_info_main, and the non-deprecated forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_info_main: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomInfoMainBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomInfoMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  /**
   * Nothing in this binding sets its adapter or layout manager; the caller supplies them.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order closeIcon, memberList, searchEdit, titleText matches slots 1 to 4 in the
   * Impl, so the two must change together.
   */
  protected DialogRoomInfoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView memberList, EditText searchEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.memberList = memberList;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout params.
   */
  @NonNull
  public static DialogRoomInfoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomInfoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInfoMainBinding>inflateInternal(inflater, R.layout.dialog_room_info_main, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static DialogRoomInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomInfoMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomInfoMainBinding>inflateInternal(inflater, R.layout.dialog_room_info_main, null, false, component);
  }

  public static DialogRoomInfoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomInfoMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomInfoMainBinding)bind(component, view, R.layout.dialog_room_info_main);
  }
}
