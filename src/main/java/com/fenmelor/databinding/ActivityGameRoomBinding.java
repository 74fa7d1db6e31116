/*
 * Holds typed references to one layout's plain view, two images, SmartRefreshLayout, two
 * RecyclerViews and toolbar, and provides static ways to obtain an instance. The inflate overloads
 * build the layout from its resource id, and the bind overloads wrap an already inflated view. The
 * forms without a component pass the library's default one to the forms that take it. A concrete
 * subclass finds each view and passes it to the constructor, which sets the final fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.base.custom.BaseToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGameRoomBinding extends ViewDataBinding {
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The subclass casts its slots to this exact parameter order; each argument after the first
   * three is stored in the field of the same name.
   */
  protected ActivityGameRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, ImageView firstImage, ImageView secondImage,
      SmartRefreshLayout refreshLayout, RecyclerView firstList, RecyclerView secondList,
      BaseToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.toolbar = toolbar;
  }

  /**
   * Short form that supplies the default component currently set on DataBindingUtil.
   */
  public static ActivityGameRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the library using this layout's resource id, which every
    // inflate path also uses.
    return (ActivityGameRoomBinding)bind(component, view, 2131558477);
  }

  @Deprecated
  @NonNull
  public static ActivityGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only shapes layout parameters and the caller adds the
    // returned root.
    return (ActivityGameRoomBinding)inflateInternal(inflater, 2131558477, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root that is unattached and has no layout parameters derived
    // from a parent.
    return (ActivityGameRoomBinding)inflateInternal(inflater, 2131558477, null, false, component);
  }
}
