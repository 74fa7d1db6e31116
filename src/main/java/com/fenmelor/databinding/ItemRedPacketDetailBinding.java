/*
 * Declares typed handles for six views of item_red_packet_detail: one NiceImageView and five
 * NativeTextViews. A concrete subclass locates the views and calls the protected constructor,
 * which assigns each argument to the field of the same name. The static inflate and bind overloads
 * create or attach the binding; those without a component use DataBindingUtil's default component
 * and delegate to the deprecated ones.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NativeTextView;

public abstract class ItemRedPacketDetailBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final NativeTextView amountText;

  @NonNull
  public final NativeTextView senderText;

  @NonNull
  public final NativeTextView statusText;

  @NonNull
  public final NativeTextView timeText;

  @NonNull
  public final NativeTextView titleText;

  /**
   * Parameters arrive as titleText, avatarImage, amountText, senderText, timeText, statusText,
   * unlike the field order; a caller must follow this parameter order.
   */
  protected ItemRedPacketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeTextView titleText, NiceImageView avatarImage, NativeTextView amountText,
      NativeTextView senderText, NativeTextView timeText, NativeTextView statusText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.amountText = amountText;
    this.senderText = senderText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<ItemRedPacketDetailBinding>inflateInternal(inflater, R.layout.item_red_packet_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout_ attributes
    // are not applied.
    return ViewDataBinding.<ItemRedPacketDetailBinding>inflateInternal(inflater, R.layout.item_red_packet_detail, null, false, component);
  }

  public static ItemRedPacketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call looks up the binding for item_red_packet_detail on this view, and the result
    // is cast to this type.
    return (ItemRedPacketDetailBinding)bind(component, view, R.layout.item_red_packet_detail);
  }
}
