/*
 * Gives a typed handle on a family search row whose only public field is the root
 * ConstraintLayout. The protected constructor receives the root and the mapped views from
 * ItemFamilyRankSearchBindingImpl. The static bind and inflate overloads create instances through
 * ViewDataBinding with layout id 2131558976. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

public abstract class ItemFamilyRankSearchBinding extends ViewDataBinding {
  /**
   * Taken from slot 0; the subclass clears this view's tag right after the constructor returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemFamilyRankSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView rankImage, NiceImageView avatarImage, TextView levelText,
      TextView rankText, TextView nameText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it is set only here and is already assigned when the subclass constructor
    // continues.
    this.rootLayout = rootLayout;
  }

  public static ItemFamilyRankSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyRankSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against layout 2131558976 and returns its binding, cast
    // to this type.
    return (ItemFamilyRankSearchBinding)bind(component, view, 2131558976);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout params.
    return (ItemFamilyRankSearchBinding)inflateInternal(inflater, 2131558976, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyRankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached.
    return (ItemFamilyRankSearchBinding)inflateInternal(inflater, 2131558976, null, false, component);
  }
}
