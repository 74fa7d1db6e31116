/*
 * Gives typed access to one row layout through the data binding library. Every bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with the same layout id, 2131558972.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. ItemFamilyNewMemberBindingImpl builds the instances from the mapped
 * views.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFamilyNewMemberBinding extends ViewDataBinding {
  protected ItemFamilyNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Wraps a view already inflated from this layout; the default component is filled in before
   * delegating.
   */
  public static ItemFamilyNewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyNewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against layout 2131558972 and returns its binding,
    // which is cast to this type.
    return (ItemFamilyNewMemberBinding)bind(component, view, 2131558972);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes root's layout
    // params, as with LayoutInflater.
    return (ItemFamilyNewMemberBinding)inflateInternal(inflater, 2131558972, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates the row detached, without any parent layout params.
    return (ItemFamilyNewMemberBinding)inflateInternal(inflater, 2131558972, null, false, component);
  }
}
