/*
 * Declares the typed handles for the levels include and the static factories that inflate it or
 * bind an existing view. Each field is final and assigned once in the constructor from views that
 * an implementation class looks up, so all of them are set before a caller gets the binding. The
 * overloads without a component argument use DataBindingUtil's default component. Every path ends
 * in inflateInternal or bind with the same layout id, so inflating and binding produce the same
 * type.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.LevelView;

/**
 * Base type for the levels include (noble, level, riches, charm, family and VIP marks), holding
 * eight view fields. The slot mapping is done by IncludeLevelsBindingImpl; ItemApplyTieLineBinding
 * holds one of these as its levelLayout, ItemPkContributionListBinding as its levelContainer.
 */
public abstract class IncludeLevelsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView charmImage;

  @NonNull
  public final LinearLayout familyLayout;

  @NonNull
  public final TextView familyNameText;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final AppCompatImageView nobleImage;

  @NonNull
  public final AppCompatImageView richesImage;

  @NonNull
  public final AppCompatImageView vipImage;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * Parameter order decides which view each field receives, and IncludeLevelsBindingImpl passes
   * its casts in this order with _localFieldCount 0.
   */
  protected IncludeLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView charmImage, LinearLayout familyLayout, TextView familyNameText,
      LevelView levelView, AppCompatImageView nobleImage, AppCompatImageView richesImage,
      AppCompatImageView vipImage, AppCompatImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmImage = charmImage;
    this.familyLayout = familyLayout;
    this.familyNameText = familyNameText;
    this.levelView = levelView;
    this.nobleImage = nobleImage;
    this.richesImage = richesImage;
    this.vipImage = vipImage;
    this.trailingIcon = trailingIcon;
  }

  @NonNull
  public static IncludeLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLevelsBinding>inflateInternal(inflater, 2131558891, null, false, component);
  }

  @Deprecated
  @NonNull
  public static IncludeLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeLevelsBinding>inflateInternal(inflater, 2131558891, root, attachToRoot, component);
  }

  public static IncludeLevelsBinding bind(@NonNull View view) {
    // The view must be the root of this layout as inflated through data binding, because the
    // lookup checks the view's layout tag against the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLevelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing a null component falls back on no component at all, not on the default one.
    return (IncludeLevelsBinding)bind(component, view, 2131558891);
  }
}
