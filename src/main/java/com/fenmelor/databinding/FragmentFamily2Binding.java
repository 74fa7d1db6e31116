/*
 * Exposes the views of the fragment_family2 screen as final public fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_family2, and both bind
 * overloads end in the inherited bind with the same id, so each path yields a binding for this one
 * layout. The shorter overloads pass DataBindingUtil.getDefaultComponent(), which is null unless a
 * default component was set. The fields are assigned exactly once, in the protected constructor.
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

import com.fenmelor.R;
import com.fenmelor.widget.FamilyOnlineView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickLinearLayout;
import com.lee.module_base.view.ClickRelativeLayout;
import com.lee.module_base.view.RtlViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base for layout fragment_family2: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentFamily2BindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentFamily2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View tabBackground;

  @NonNull
  public final View topBarBackground;

  @NonNull
  public final RoundedImageView ivFamilyAvatar;

  @NonNull
  public final ClickImageView noticeButton;

  @NonNull
  public final ClickImageView rankButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ClickLinearLayout joinStateButton;

  @NonNull
  public final ClickRelativeLayout sendFeedButton;

  @NonNull
  public final FamilyOnlineView onlineUsersView;

  @NonNull
  public final TextView tabMemberList;

  @NonNull
  public final TextView tabRoom;

  @NonNull
  public final TextView tabTime;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvJoinState;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvTouristCount;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The argument list is positional, so a subclass must pass each view in exactly this order.
   * _localFieldCount sizes the table that ViewDataBinding keeps for observed fields.
   */
  protected FragmentFamily2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View tabBackground, View topBarBackground,
      RoundedImageView ivFamilyAvatar, LinearLayout tabLayout, RoundedImageView ivBackground,
      View dividerView, ClickImageView noticeButton, ImageView ivArrow, ClickImageView rankButton,
      ConstraintLayout rootLayout, ClickLinearLayout joinStateButton, ConstraintLayout headerLayout,
      ClickRelativeLayout sendFeedButton, FamilyOnlineView onlineUsersView,
      CollapsingToolbarLayout collapsingToolbar, TextView tabMemberList, TextView tabRoom,
      TextView tabTime, TextView tvDeclaration, TextView tvFamilyId, TextView tvFamilyName,
      TextView tvFollowCount, TextView tvJoinState, TextView tvMemberCount, TextView tvTouristCount,
      TextView tvUnreadCount, TextView tvTitle, View bottomLine, RtlViewPager viewPager) {
    // Java requires the super call to run first. It registers the component and root with
    // ViewDataBinding before any view field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so a view read from this binding stays the same instance for the
    // binding's life. Passing null for any argument would break the @NonNull promise that callers
    // rely on for these fields.
    this.appBarLayout = appBarLayout;
    this.tabBackground = tabBackground;
    this.topBarBackground = topBarBackground;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.noticeButton = noticeButton;
    this.rankButton = rankButton;
    this.rootLayout = rootLayout;
    this.joinStateButton = joinStateButton;
    this.sendFeedButton = sendFeedButton;
    this.onlineUsersView = onlineUsersView;
    this.tabMemberList = tabMemberList;
    this.tabRoom = tabRoom;
    this.tabTime = tabTime;
    this.tvDeclaration = tvDeclaration;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyName = tvFamilyName;
    this.tvFollowCount = tvFollowCount;
    this.tvJoinState = tvJoinState;
    this.tvMemberCount = tvMemberCount;
    this.tvTouristCount = tvTouristCount;
    this.tvUnreadCount = tvUnreadCount;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * params, as LayoutInflater defines; with true, the inflated view is also added to root.
   */
  @NonNull
  public static FragmentFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates the layout through DataBindingUtil and
   * casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamily2Binding>inflateInternal(inflater, R.layout.fragment_family2, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the inflated view is detached and gets no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentFamily2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form called with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentFamily2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamily2Binding>inflateInternal(inflater, R.layout.fragment_family2, null, false, component);
  }

  /**
   * Wraps an existing view using the default component instead of inflating a new one.
   */
  public static FragmentFamily2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamily2Binding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentFamily2Binding)bind(component, view, R.layout.fragment_family2);
  }
}
