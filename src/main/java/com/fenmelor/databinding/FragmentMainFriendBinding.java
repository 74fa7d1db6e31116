/*
 * Declares the views of one layout, an avatar image, four ImageViews, a divider, a MagicIndicator
 * and an RtlViewPager, as public final fields, and provides static bind and inflate factories.
 * Factories without a component argument fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with one
 * shared integer constant. The concrete subclass supplies each view to the protected constructor,
 * which stores it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainFriendBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Parameters arrive in the subclass's super-call order; the two lists must change together or
   * views land in the wrong fields.
   */
  protected FragmentMainFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView avatar, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, View divider, MagicIndicator indicator, RtlViewPager viewPager) {
    // The local field count sizes the base class's table of observed objects, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.divider = divider;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Binds an existing view with DataBindingUtil's default component, null when none has been set.
   */
  public static FragmentMainFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the view is also added to
   * it.
   */
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this view and the layout constant.
   */
  @Deprecated
  public static FragmentMainFriendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMainFriendBinding)bind(bindingComponent, view, 2131558807);
  }

  /**
   * Uses the same constant as bind, so both paths refer to one layout.
   */
  @Deprecated
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMainFriendBinding)inflateInternal(inflater, 2131558807, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply.
   */
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the root is returned detached and must be attached by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMainFriendBinding)inflateInternal(inflater, 2131558807, null, false, bindingComponent);
  }
}
