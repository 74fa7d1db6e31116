/*
 * Exposes the four views of layout activity_level as public final fields. Callers have two ways
 * in: inflate a new view tree, or bind one that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the deprecated
 * overload that takes one. That overload calls the library's inflateInternal or bind with this
 * layout's id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout activity_level: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityLevelBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityLevelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only subclasses call this, passing views they already found by id; the fields are final, so
   * they stay fixed for the binding's life.
   */
  protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayout, MagicIndicator magicIndicator, BaseToolBar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root still supplies layout
    // params but the tree stays detached.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's XML layout params are not applied until the caller adds the
    // view somewhere.
    return ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false, component);
  }

  public static ActivityLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityLevelBinding)bind(component, view, R.layout.activity_level);
  }
}
