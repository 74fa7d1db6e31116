/*
 * Declares eleven typed references for the tie-line apply item, one nested IncludeLevelsBinding
 * and ten views, along with inflate and bind factories. ItemApplyTieLineBindingImpl builds
 * instances by passing its array slots in this constructor's parameter order. Each field is final
 * and assigned once, so a caller sees all of them set. Every factory ends in inflateInternal or
 * bind with the same layout id, and overloads without a component use DataBindingUtil's default
 * one.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImageProfile;

/**
 * Base binding for the tie-line apply item. levelLayout is a nested IncludeLevelsBinding, not a
 * view, so its views are reached through that binding.
 */
public abstract class ItemApplyTieLineBinding extends ViewDataBinding {
  /**
   * Comes from slot 11, not from the root view; ItemApplyTieLineBindingImpl keeps the root (slot
   * 0) in a private field.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UserHeadImageProfile userHead;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final ShapeIDTextView shapeIdText;

  /**
   * ItemApplyTieLineBindingImpl forwards invalidation, pending checks, its lifecycle owner and
   * binding passes to this nested binding.
   */
  @NonNull
  public final IncludeLevelsBinding levelLayout;

  @NonNull
  public final NikeNameTextView nickNameText;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * Comes from slot 9. The LinearLayoutCompat in slot 1 that holds the include is a different view
   * and stays private to ItemApplyTieLineBindingImpl.
   */
  @NonNull
  public final LinearLayoutCompat tagContainer;

  @NonNull
  public final TextView footerText;

  /**
   * Order must match the casts in ItemApplyTieLineBindingImpl. For example, levelLayout is the
   * seventh view argument and is fed from slot 2.
   */
  protected ItemApplyTieLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootContainer, TextView titleText,
      UserHeadImageProfile userHead,
      LinearLayoutCompat infoContainer, AppCompatTextView summaryText, ShapeIDTextView shapeIdText,
      IncludeLevelsBinding levelLayout, NikeNameTextView nickNameText,
      SexAgeView sexAgeView, LinearLayoutCompat tagContainer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.titleText = titleText;
    this.userHead = userHead;
    this.infoContainer = infoContainer;
    this.summaryText = summaryText;
    this.shapeIdText = shapeIdText;
    this.levelLayout = levelLayout;
    this.nickNameText = nickNameText;
    this.sexAgeView = sexAgeView;
    this.tagContainer = tagContainer;
    this.footerText = footerText;
  }

  @NonNull
  public static ItemApplyTieLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplyTieLineBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyTieLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApplyTieLineBinding>inflateInternal(inflater, 2131558900, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemApplyTieLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplyTieLineBinding>inflateInternal(inflater, 2131558900, root, attachToRoot, component);
  }

  public static ItemApplyTieLineBinding bind(@NonNull View view) {
    // The view must be the root of this layout as inflated through data binding, or the tag lookup
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyTieLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemApplyTieLineBinding)bind(component, view, 2131558900);
  }
}
