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
 * Binding base for layout dialog_noble_instructions: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogNobleInstructionsBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogNobleInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  protected DialogNobleInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView image, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.subtitle = subtitle;
  }

  @NonNull
  public static DialogNobleInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNobleInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNobleInstructionsBinding>inflateInternal(inflater, R.layout.dialog_noble_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNobleInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNobleInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNobleInstructionsBinding>inflateInternal(inflater, R.layout.dialog_noble_instructions, null, false, component);
  }

  public static DialogNobleInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNobleInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogNobleInstructionsBinding)bind(component, view, R.layout.dialog_noble_instructions);
  }
}
