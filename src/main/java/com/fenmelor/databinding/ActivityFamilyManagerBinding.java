/*
 * Abstract data-binding holder for one inflated layout. It exposes seven views as final fields: a
 * search EditText, back and add ImageViews, a RoundedImageView, a RecyclerView, a
 * SmartRefreshLayout and a title TextView. Callers get an instance from the static inflate or bind
 * factories. Each factory ends in ViewDataBinding with the same layout constant, and the concrete
 * subclass supplies the views through the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFamilyManagerBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes the views positionally. Three parameters are ImageView-typed, so swapping
   * two of them in that call still compiles but puts the wrong view in a field. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityFamilyManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView backButton, RoundedImageView avatarImage, ImageView addButton,
      RecyclerView memberList, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.addButton = addButton;
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default DataBindingComponent from DataBindingUtil and delegates to the
    // four-argument overload, so every non-deprecated inflate ends in one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the two-argument overload passes a null root and attachToRoot
    // false, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout constant appears in both inflate paths and in bind. Changing it in one place
    // alone would make inflate and bind resolve different layouts.
    return ViewDataBinding.<ActivityFamilyManagerBinding>inflateInternal(inflater, 2131558460, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyManagerBinding>inflateInternal(inflater, 2131558460, null, false, component);
  }

  public static ActivityFamilyManagerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast back to this
    // class.
    return (ActivityFamilyManagerBinding)bind(component, view, 2131558460);
  }
}
