/*
 * Gives screen code typed access to the eight views of the activity_host_agency_complete layout,
 * and provides the static ways to obtain a binding for it. The inflate methods create a fresh view
 * tree from the layout, and the bind methods wrap one that already exists. In both cases the data
 * binding library builds the concrete subclass, which passes the views it found into the protected
 * constructor. The overloads without a component use DataBindingUtil's default component.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;

/**
 * Binding base for layout activity_host_agency_complete: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityHostAgencyCompleteBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityHostAgencyCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView linked;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Arguments are assigned by position, and the subclass passes bindings[1] to bindings[8] in this
   * order. Six of the parameters are TextViews, so reordering them would compile and silently
   * mismatch the fields.
   */
  protected ActivityHostAgencyCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView account, TextView fourthTextView, LinearLayout linearLayout,
      TextView linked, TextView password, TextView secondTextView, TextView thirdTextView,
      BaseToolBar toolbar) {
    // The base class must be set up before any field is assigned; _localFieldCount sizes its table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and is set exactly once, here.
    this.account = account;
    this.fourthTextView = fourthTextView;
    this.linearLayout = linearLayout;
    this.linked = linked;
    this.password = password;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHostAgencyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root provides layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostAgencyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class DataBindingUtil builds, so the generic call can
    // return this type.
    return ViewDataBinding.<ActivityHostAgencyCompleteBinding>inflateInternal(inflater, R.layout.activity_host_agency_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostAgencyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this delegates to the overload that inflates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostAgencyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree with no parent-generated
    // layout params.
    return ViewDataBinding.<ActivityHostAgencyCompleteBinding>inflateInternal(inflater, R.layout.activity_host_agency_complete, null, false, component);
  }

  public static ActivityHostAgencyCompleteBinding bind(@NonNull View view) {
    // The view has to be the root of a tree inflated from activity_host_agency_complete.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This works like bind(view) but with an explicit component, and the cast relies on the layout
   * id passed below.
   */
  @Deprecated
  public static ActivityHostAgencyCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityHostAgencyCompleteBinding)bind(component, view, R.layout.activity_host_agency_complete);
  }
}
