/*
 * Exposes four views of activity_family_all_member as non-null final fields set once at
 * construction: a back button and a title text, a MagicIndicator tab strip and an RtlViewPager.
 * Static inflate overloads create the view tree and its binding in one call, while bind wraps an
 * already inflated root. Overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated variants that carry the layout id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.view.RtlViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for layout activity_family_all_member: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFamilyAllMemberBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFamilyAllMemberBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a screen can hold these references
   * for the binding's whole life.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The implementation supplies the views in declaration order. backButton and titleText share the
   * TextView type, so swapping them would compile yet bind the wrong views.
   */
  protected ActivityFamilyAllMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backButton, MagicIndicator tabIndicator, TextView titleText,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.tabIndicator = tabIndicator;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root with attachToRoot false gives the same result as the single-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyAllMemberBinding>inflateInternal(inflater, R.layout.activity_family_all_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyAllMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyAllMemberBinding>inflateInternal(inflater, R.layout.activity_family_all_member, null, false, component);
  }

  public static ActivityFamilyAllMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyAllMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFamilyAllMemberBinding)bind(component, view, R.layout.activity_family_all_member);
  }
}
