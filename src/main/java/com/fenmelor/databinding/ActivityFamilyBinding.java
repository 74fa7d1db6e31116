/*
 * Gives typed access to the views of the activity_family layout and creates that access in one of
 * two ways: inflating the layout, which builds the view tree and the binding together, or binding
 * a tree that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding. The subclass collects the views by id and passes them to the protected
 * constructor, which stores each one in a final field that screen code reads.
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
import com.fenmelor.widget.FamilyOnlineView;
import com.fenmelor.widget.IDTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lee.module_base.view.RtlViewPager;

/**
 * Binding base for layout activity_family: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFamilyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFamilyBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so a binding always refers to the
   * views of the tree it was built over; inflating again yields a new binding with new views.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final IDTextView familyIdText;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final RtlViewPager memberViewPager;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final FamilyOnlineView onlineView;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView wealthText;

  /**
   * The view parameters follow the field order, and the subclass fills them by slot number in that
   * same order, so adding, removing or reordering a view means changing this parameter list and
   * the subclass's casts together; _localFieldCount tells ViewDataBinding how many observable
   * local fields to keep listeners for.
   */
  protected ActivityFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, AppBarLayout appBar, ImageView avatarImage, ImageView avatarView,
      TextView backButton, FrameLayout contentLayout, TextView descriptionText,
      IDTextView familyIdText, FrameLayout headerContainer, TextView joinText, TextView levelText,
      TextView memberCountText, RtlViewPager memberViewPager, TextView moreButton,
      TextView nameText, TextView noticeText, FamilyOnlineView onlineView,
      FrameLayout profileLayout, TextView rankText, TextView shareButton, TextView statusText,
      TextView wealthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.familyIdText = familyIdText;
    this.headerContainer = headerContainer;
    this.joinText = joinText;
    this.levelText = levelText;
    this.memberCountText = memberCountText;
    this.memberViewPager = memberViewPager;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.onlineView = onlineView;
    this.profileLayout = profileLayout;
    this.rankText = rankText;
    this.shareButton = shareButton;
    this.statusText = statusText;
    this.wealthText = wealthText;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called,
    // so this overload behaves like the four-argument one given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_family under root, attaching only when
    // attachToRoot is true, and returns the binding for the new root; the type argument is not
    // checked at run time, so it relies on this layout id belonging to this binding type.
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container;
    // prefer the three-argument form when the parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ActivityFamilyBinding>inflateInternal(inflater, R.layout.activity_family, null, false, component);
  }

  public static ActivityFamilyBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one, using the same default
    // component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFamilyBinding)bind(component, view, R.layout.activity_family);
  }
}
