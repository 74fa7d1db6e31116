/*
 * Holds typed references to the 24 views of layout dialog_room_edit_read_packet, three EditText
 * inputs among them, and offers static factories that inflate that layout or attach to an already
 * inflated view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_room_edit_read_packet. Every bind overload ends in the base class bind with the
 * same id, and the non-deprecated forms fill in DataBindingUtil.getDefaultComponent(). The fields
 * are final and set once in the constructor, so they keep pointing to the views found when the
 * binding was built.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_room_edit_read_packet: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomEditReadPacketBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomEditReadPacketBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView pasteIcon;

  /**
   * Unlike every other field here, this is the layout's root view itself, taken from slot 0 of the
   * bindings array, so changing its visibility or size affects the whole inflated layout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final FrameLayout stickerLayout;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final FrameLayout voiceLayout;

  @NonNull
  public final TextView voiceText;

  /**
   * Parameters come in alphabetical field order and are stored as given. The Impl must pass views
   * in exactly this order, because neighbours of one type, such as hintLabel and hintText, would
   * still compile if swapped and would silently point at each other's views.
   */
  protected DialogRoomEditReadPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText amountInput, TextView amountLabel, ImageView clearIcon,
      EditText contentInput, TextView countText, ImageView emojiIcon, TextView hintLabel,
      TextView hintText, ImageView imageIcon, FrameLayout leftLayout, ImageView moreIcon,
      TextView moreText, ImageView pasteIcon, FrameLayout rootLayout, TextView sendText,
      FrameLayout stickerLayout, EditText titleInput, TextView titleLabel,
      FrameLayout toolbarLayout, FrameLayout videoLayout, TextView videoText, ImageView voiceIcon,
      FrameLayout voiceLayout, TextView voiceText) {
    // The Impl passes 0 here, since the layout has no observable fields for the base class to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.clearIcon = clearIcon;
    this.contentInput = contentInput;
    this.countText = countText;
    this.emojiIcon = emojiIcon;
    this.hintLabel = hintLabel;
    this.hintText = hintText;
    this.imageIcon = imageIcon;
    this.leftLayout = leftLayout;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.pasteIcon = pasteIcon;
    this.rootLayout = rootLayout;
    this.sendText = sendText;
    this.stickerLayout = stickerLayout;
    this.titleInput = titleInput;
    this.titleLabel = titleLabel;
    this.toolbarLayout = toolbarLayout;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
    this.voiceIcon = voiceIcon;
    this.voiceLayout = voiceLayout;
    this.voiceText = voiceText;
  }

  /**
   * With attachToRoot false the parent only supplies layout params for the root; with true the new
   * view is also added to root.
   */
  @NonNull
  public static DialogRoomEditReadPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomEditReadPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEditReadPacketBinding>inflateInternal(inflater, R.layout.dialog_room_edit_read_packet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes from the XML are
   * not turned into layout params.
   */
  @NonNull
  public static DialogRoomEditReadPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomEditReadPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomEditReadPacketBinding>inflateInternal(inflater, R.layout.dialog_room_edit_read_packet, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_room_edit_read_packet instead of inflating it again.
   */
  public static DialogRoomEditReadPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomEditReadPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomEditReadPacketBinding)bind(component, view, R.layout.dialog_room_edit_read_packet);
  }
}
