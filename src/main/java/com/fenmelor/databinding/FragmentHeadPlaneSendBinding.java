/*
 * Abstract binding type for a send form with an input field, send and cancel controls, and price,
 * count and tip texts, with static bind and inflate factories for one layout id. Its protected
 * constructor takes each view as a positional argument and copies a subset into public fields,
 * several under names that differ from their parameters. The factories without a component
 * argument fall back to DataBindingUtil's default component.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.ClickTextView;

public abstract class FragmentHeadPlaneSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ClickTextView sendButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ClickTextView cancelButton;

  @NonNull
  public final TextView pricePreText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  /**
   * Order matters because the subclass passes views by position. Most parameters are TextViews, so
   * a swap would compile and quietly rewire fields.
   */
  protected FragmentHeadPlaneSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, LinearLayout joinLayout, ClickTextView sendButton, TextView sendFlowerText,
      TextView sendMoneyText, TextView sendNumberText, TextView sendText, ClickTextView sendTextView,
      TextView titlePreText, TextView titleText, View topSpace,
      TextView btnClose,
      TextView btnSend,
      EditText etContent,
      TextView tvCountTime,
      TextView tvGold,
      TextView tvLimit,
      TextView tvPrice) {
    // The field count passed up sets how many observable fields the superclass tracks; the shown
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.tvCountTime = tvCountTime;
    this.tvGold = tvGold;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
    // With the shown subclass, priceText ends up as slot 11 of the bindings array, countText slot
    // 5, tipText slot 6, cancelButton slot 10, pricePreText slot 3 and dividerView slot 1.
    this.priceText = sendMoneyText;
    this.countText = sendText;
    this.tipText = sendFlowerText;
    this.cancelButton = sendTextView;
    this.pricePreText = sendNumberText;
    this.dividerView = topSpace;
  }

  public static FragmentHeadPlaneSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeadPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadPlaneSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHeadPlaneSendBinding)bind(component, view, 2131558800);
  }

  @Deprecated
  @NonNull
  public static FragmentHeadPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHeadPlaneSendBinding)inflateInternal(inflater, 2131558800, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadPlaneSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeadPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and its layout parameters from the
    // layout file are not applied.
    return (FragmentHeadPlaneSendBinding)inflateInternal(inflater, 2131558800, null, false, component);
  }
}
