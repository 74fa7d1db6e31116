/*
 * Holds typed references to the fourteen id-bearing views of the update-family layout plus its
 * root FrameLayout, and offers static inflate and bind helpers that return this type. The
 * overloads without a component forward to the component-taking ones with DataBindingUtil's
 * default component. Those call inflateInternal, or the base bind, with this layout's id. Every
 * field is final and is filled once by the protected constructor from the views the subclass maps.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_update_family: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityUpdateFamilyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityUpdateFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  /**
   * Typed as plain View, as are layoutMembers, layoutMiddle and layoutTop, so code that needs a
   * specific widget type must cast it.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final View layoutMembers;

  @NonNull
  public final View layoutMiddle;

  /**
   * This is the layout's root view, which the subclass takes from slot 0 rather than looking it up
   * by id.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textLabelFour;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelTwo;

  /**
   * There are value fields one to four but label fields only two to four.
   */
  @NonNull
  public final TextView textValueFour;

  @NonNull
  public final TextView textValueOne;

  @NonNull
  public final TextView textValueThree;

  @NonNull
  public final TextView textValueTwo;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * Arguments are positional and several share the View or TextView type, so a caller that swaps
   * two of them still compiles but stores the wrong view in a field.
   */
  protected ActivityUpdateFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, View layoutBottom, View layoutMembers, View layoutMiddle,
      FrameLayout layoutRoot, View layoutTop, TextView textAction, TextView textLabelFour,
      TextView textLabelThree, TextView textLabelTwo, TextView textValueFour, TextView textValueOne,
      TextView textValueThree, TextView textValueTwo, BaseToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.layoutBottom = layoutBottom;
    this.layoutMembers = layoutMembers;
    this.layoutMiddle = layoutMiddle;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.textAction = textAction;
    this.textLabelFour = textLabelFour;
    this.textLabelThree = textLabelThree;
    this.textLabelTwo = textLabelTwo;
    this.textValueFour = textValueFour;
    this.textValueOne = textValueOne;
    this.textValueThree = textValueThree;
    this.textValueTwo = textValueTwo;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityUpdateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the parent only supplies layout params and
    // the inflated view is not added to it.
    return ViewDataBinding.<ActivityUpdateFamilyBinding>inflateInternal(inflater, R.layout.activity_update_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<ActivityUpdateFamilyBinding>inflateInternal(inflater, R.layout.activity_update_family, null, false, component);
  }

  public static ActivityUpdateFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityUpdateFamilyBinding)bind(component, view, R.layout.activity_update_family);
  }
}
