/*
 * Abstract binding holder for a paged screen. It keeps a back ImageView, a MagicIndicator tab
 * strip, two more ImageViews, a title TextView and an RtlViewPager as final fields. Instances come
 * from the static inflate and bind factories, which reach ViewDataBinding with one shared layout
 * constant. A concrete subclass provides the views through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFamilyRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final RtlViewPager pager;

  /**
   * The subclass passes views positionally. backButton, shareButton and ruleButton are all
   * ImageViews, and rankTitle and rankTitle1 are both TextViews, so a swap between same-typed
   * arguments compiles silently.
   */
  protected ActivityFamilyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, MagicIndicator tabIndicator, ConstraintLayout rootLayout,
      ImageView shareButton, ImageView ruleButton, TextView rankTitle, TextView rankTitle1,
      LinearLayout toolbarLayout, RtlViewPager pager) {
    // Only the views stored below become fields. Any other argument is reachable solely through
    // the view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabIndicator = tabIndicator;
    this.shareButton = shareButton;
    this.ruleButton = ruleButton;
    this.rankTitle = rankTitle;
    this.pager = pager;
  }

  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default DataBindingComponent and delegates, so all inflation takes the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout constant must be the same one used by the other inflate overload and by bind.
    // Otherwise the factories would resolve different layouts.
    return ViewDataBinding.<ActivityFamilyRankBinding>inflateInternal(inflater, 2131558461, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyRankBinding>inflateInternal(inflater, 2131558461, null, false, component);
  }

  public static ActivityFamilyRankBinding bind(@NonNull View view) {
    // Binds an existing, already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns ViewDataBinding, hence the cast to this class.
    return (ActivityFamilyRankBinding)bind(component, view, 2131558461);
  }
}
