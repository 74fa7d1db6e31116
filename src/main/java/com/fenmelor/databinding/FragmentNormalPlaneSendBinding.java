/*
 * Declares view handles for a send form with a text input, counter, tip and send-time labels,
 * cancel and confirm ClickTextViews and a divider, plus static factories to inflate or attach it.
 * Every factory overload funnels into the base bind or inflateInternal with one fixed layout id.
 * When no component is given, the overload fills in DataBindingUtil's default component. The
 * subclass passes every view to the protected constructor by position.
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

public abstract class FragmentNormalPlaneSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ClickTextView cancelButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ClickTextView confirmButton;

  @NonNull
  public final View divider;

  /**
   * Parameter order must match the subclass call argument for argument. Several parameters share
   * the TextView type, so a swap would still compile but would put the wrong view in a field.
   */
  protected FragmentNormalPlaneSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentInput, LinearLayout gifts, ClickTextView cancelButton,
      TextView counterText, TextView food, TextView sendTimeText, TextView textSendToGift,
      ClickTextView confirmButton, TextView textTip, TextView tvSelectGift, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.cancelButton = cancelButton;
    this.counterText = counterText;
    this.tipText = textTip;
    this.sendTimeText = sendTimeText;
    this.confirmButton = confirmButton;
    this.divider = divider;
  }

  public static FragmentNormalPlaneSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNormalPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNormalPlaneSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view tree instead of inflating a new one.
    return (FragmentNormalPlaneSendBinding)bind(component, view, 2131558822);
  }

  @Deprecated
  @NonNull
  public static FragmentNormalPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // parameters.
    return (FragmentNormalPlaneSendBinding)inflateInternal(inflater, 2131558822, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNormalPlaneSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and delegates to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNormalPlaneSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNormalPlaneSendBinding)inflateInternal(inflater, 2131558822, null, false, component);
  }
}
