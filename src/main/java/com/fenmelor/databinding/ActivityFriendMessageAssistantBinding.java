/*
 * Holds typed references to one layout's toolbar, four plain views and eight switches, and
 * provides static ways to obtain an instance. The inflate overloads build the layout from a fixed
 * resource id, and the bind overloads wrap a view that is already inflated from it. The forms
 * without a component argument pass the library's default component to the forms that take one. A
 * concrete subclass locates each view and passes it to the constructor, so callers read every
 * field directly from the returned object.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.base.custom.BaseToolBar;

public abstract class ActivityFriendMessageAssistantBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final Switch fourthSwitch;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final View secondView;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final View thirdView;

  @NonNull
  public final Switch thirdSwitch;

  @NonNull
  public final Switch swGift;

  @NonNull
  public final Switch swLike;

  @NonNull
  public final Switch swMentioned;

  @NonNull
  public final Switch swReply;

  /**
   * Subclasses must pass views in exactly this parameter order, because they cast their mapped
   * slots to match it. Each View and Switch argument is stored in the final field of the same
   * name, and the first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityFriendMessageAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstView, View secondView, View thirdView, View fourthView,
      Switch firstSwitch, Switch secondSwitch, Switch thirdSwitch, Switch fourthSwitch,
      BaseToolBar toolbar, TextView sayHelloText, TextView secondText, TextView systemText,
      TextView agreeText, TextView masterText,
      Switch swGift,
      Switch swLike,
      Switch swMentioned,
      Switch swReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swGift = swGift;
    this.swLike = swLike;
    this.swMentioned = swMentioned;
    this.swReply = swReply;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.toolbar = toolbar;
  }

  /**
   * Short form that supplies the default component currently set on DataBindingUtil, so a
   * component installed there applies to this entry point as well.
   */
  public static ActivityFriendMessageAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendMessageAssistantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding of this view under this class's layout resource id; the
    // same id is used by every inflate path, so all entry points agree on one layout.
    return (ActivityFriendMessageAssistantBinding)bind(component, view, 2131558474);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters and the caller must add the returned view itself.
    return (ActivityFriendMessageAssistantBinding)inflateInternal(inflater, 2131558474, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and without layout
    // parameters derived from a parent.
    return (ActivityFriendMessageAssistantBinding)inflateInternal(inflater, 2131558474, null, false, component);
  }
}
