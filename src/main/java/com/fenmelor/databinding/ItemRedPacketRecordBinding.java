/*
 * Declares typed handles for five views of item_red_packet_record: a NiceImageView, a plain
 * TextView and three NativeTextViews. A concrete subclass locates the views and calls the
 * protected constructor, which assigns each argument to the field of the same name. The static
 * inflate overloads create the view from this layout id and the bind overloads attach to one
 * already inflated; those without a component use DataBindingUtil's default component and delegate
 * to the deprecated overloads.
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

import com.fenmelor.room.R;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NativeTextView;

public abstract class ItemRedPacketRecordBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final NativeTextView contentText;

  /**
   * countText is a plain TextView, whereas the other text fields are NativeTextViews.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final NativeTextView nameText;

  @NonNull
  public final NativeTextView timeText;

  /**
   * Parameters arrive as nameText, avatarImage, contentText, countText, timeText, which differs
   * from the field order; a caller must follow this parameter order.
   */
  protected ItemRedPacketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeTextView nameText, NiceImageView avatarImage, NativeTextView contentText,
      TextView countText, NativeTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.countText = countText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true the
    // view is added to root.
    return ViewDataBinding.<ItemRedPacketRecordBinding>inflateInternal(inflater, R.layout.item_red_packet_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout_ attributes
    // are not applied.
    return ViewDataBinding.<ItemRedPacketRecordBinding>inflateInternal(inflater, R.layout.item_red_packet_record, null, false, component);
  }

  public static ItemRedPacketRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call looks up the binding for item_red_packet_record on this view, and the result
    // is cast to this type.
    return (ItemRedPacketRecordBinding)bind(component, view, R.layout.item_red_packet_record);
  }
}
