/*
 * Gives typed access to one row layout, id 2131558979. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that id. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 * ItemFamilyRankTop3BindingImpl supplies the root and the seven mapped views to the protected
 * constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

public abstract class ItemFamilyRankTop3Binding extends ViewDataBinding {
  protected ItemFamilyRankTop3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankImage, ImageView iconImage, NiceImageView avatarImage, ImageView badgeImage,
      LinearLayout infoLayout, TextView nameText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemFamilyRankTop3Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyRankTop3Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against layout 2131558979 and returns its binding, cast
    // to this type.
    return (ItemFamilyRankTop3Binding)bind(component, view, 2131558979);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout params.
    return (ItemFamilyRankTop3Binding)inflateInternal(inflater, 2131558979, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached, without parent layout params.
    return (ItemFamilyRankTop3Binding)inflateInternal(inflater, 2131558979, null, false, component);
  }
}
