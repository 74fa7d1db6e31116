/*
 * Gives screen code typed access to the 26 views of layout activity_noble_new, and the static ways
 * to get a binding for it. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which hand the layout id to
 * ViewDataBinding.inflateInternal. bind(View) likewise funnels into bind(View, Object). The
 * protected constructor only stores the views it is given, so each field is final and set once, by
 * ActivityNobleNewBindingImpl, in the order of its bindings array.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.R;
import com.fenmelor.widget.DidoScrollView;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout activity_noble_new: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityNobleNewBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityNobleNewBinding extends ViewDataBinding {
  /**
   * Marked non-null because ActivityNobleNewBindingImpl casts it from bindings slot 1, which
   * mapBindings fills from R.id.actionIcon. The slots run in the same order as these fields, up to
   * viewPagerRtl in slot 26.
   */
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final TextView actionTextPrimary;

  @NonNull
  public final TextView actionTextSecondary;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as plain View, so any widget class under R.id.divider passes the cast in the Impl.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ViewPager2 infoVp;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView pagerIcon;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final ImageView panelIcon;

  @NonNull
  public final FrameLayout rightPanel;

  /**
   * The Impl casts slot 21 to DidoScrollView, so the view under R.id.scrollView must be that class
   * or a subclass, or construction throws ClassCastException.
   */
  @NonNull
  public final DidoScrollView scrollView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final RtlViewPager viewPagerRtl;

  protected ActivityNobleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, FrameLayout actionLayout, TextView actionTextPrimary,
      TextView actionTextSecondary, FrameLayout bottomLayout, FrameLayout contentLayout,
      TextView contentText, View divider, FrameLayout footerLayout, TextView footerText,
      ImageView headerIcon, FrameLayout headerLayout, TextView headerTitle, ViewPager2 infoVp,
      FrameLayout leftPanel, ProgressBar loadingProgress, ImageView pagerIcon, TextView pagerTitle,
      ImageView panelIcon, FrameLayout rightPanel, DidoScrollView scrollView, MagicIndicator tab,
      FrameLayout tabLayout, TextView tabTitle, BaseToolBar toolbar, RtlViewPager viewPagerRtl) {
    // The count is the number of observable fields the binding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionTextPrimary = actionTextPrimary;
    this.actionTextSecondary = actionTextSecondary;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.infoVp = infoVp;
    this.leftPanel = leftPanel;
    this.loadingProgress = loadingProgress;
    this.pagerIcon = pagerIcon;
    this.pagerTitle = pagerTitle;
    this.panelIcon = panelIcon;
    this.rightPanel = rightPanel;
    this.scrollView = scrollView;
    this.tab = tab;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.toolbar = toolbar;
    this.viewPagerRtl = viewPagerRtl;
  }

  @NonNull
  public static ActivityNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_noble_new into root, attaching only when
    // attachToRoot is true, and then binds the result. Root may be null, in which case nothing is
    // attached.
    return ViewDataBinding.<ActivityNobleNewBinding>inflateInternal(inflater, R.layout.activity_noble_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNobleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNobleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout params written on the layout's
    // root element are not applied until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityNobleNewBinding>inflateInternal(inflater, R.layout.activity_noble_new, null, false, component);
  }

  public static ActivityNobleNewBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNobleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityNobleNewBinding)bind(component, view, R.layout.activity_noble_new);
  }
}
