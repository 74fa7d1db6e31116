/*
 * Gives typed access to the views of the dialog_up_mic_apply_mode layout, four ConstraintLayout
 * containers that screen code can reach by field. The inflate overloads hand the layout id to
 * ViewDataBinding, whose mapper builds DialogUpMicApplyModeBindingImpl, and bind wraps a view tree
 * that is already inflated. Each field is final and set once from the Impl's bindings slots.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_up_mic_apply_mode: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogUpMicApplyModeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogUpMicApplyModeBinding extends ViewDataBinding {
  /**
   * The binding holds the container only; it sets no click listener or visibility on it, and none
   * on the other three.
   */
  @NonNull
  public final ConstraintLayout clApplyMicro;

  @NonNull
  public final ConstraintLayout clAudienceOutgoing;

  @NonNull
  public final ConstraintLayout clInvitation;

  @NonNull
  public final ConstraintLayout clListenMode;

  /**
   * The Impl passes 0 for _localFieldCount because the layout watches no observable, and it fills
   * the four containers from its bindings slots 1 to 4, in the order of these parameters.
   */
  protected DialogUpMicApplyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clApplyMicro, ConstraintLayout clAudienceOutgoing,
      ConstraintLayout clInvitation, ConstraintLayout clListenMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApplyMicro = clApplyMicro;
    this.clAudienceOutgoing = clAudienceOutgoing;
    this.clInvitation = clInvitation;
    this.clListenMode = clListenMode;
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; a non-null root
   * also supplies the layout params.
   */
  @NonNull
  public static DialogUpMicApplyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpMicApplyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpMicApplyModeBinding>inflateInternal(inflater, R.layout.dialog_up_mic_apply_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until something adds it to a
   * parent.
   */
  @NonNull
  public static DialogUpMicApplyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpMicApplyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUpMicApplyModeBinding>inflateInternal(inflater, R.layout.dialog_up_mic_apply_mode, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below takes an explicit one, which may be
   * null.
   */
  public static DialogUpMicApplyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpMicApplyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogUpMicApplyModeBinding)bind(component, view, R.layout.dialog_up_mic_apply_mode);
  }
}
