package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout dialog_initiate_pk_host: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogInitiatePkHostBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogInitiatePkHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RtlViewPager pager;

  protected DialogInitiatePkHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, MagicIndicator indicator, RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static DialogInitiatePkHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInitiatePkHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInitiatePkHostBinding>inflateInternal(inflater, R.layout.dialog_initiate_pk_host, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInitiatePkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInitiatePkHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInitiatePkHostBinding>inflateInternal(inflater, R.layout.dialog_initiate_pk_host, null, false, component);
  }

  public static DialogInitiatePkHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInitiatePkHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogInitiatePkHostBinding)bind(component, view, R.layout.dialog_initiate_pk_host);
  }
}
