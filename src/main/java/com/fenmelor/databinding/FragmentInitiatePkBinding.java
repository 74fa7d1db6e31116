/*
 * Declares the views of one layout as public final fields and provides static factories that
 * either inflate that layout or bind a view already inflated from it. Each factory without a
 * component argument gets DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload calls ViewDataBinding.bind or inflateInternal with the
 * same integer constant, so bind and inflate always refer to one layout. A concrete subclass finds
 * each view and passes it to the protected constructor. No binding variables are declared here.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentInitiatePkBinding extends ViewDataBinding {
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout relativePanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final SmartRefreshLayout j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final View m;

  /**
   * Parameters arrive in this fixed order from the subclass, and each stored view is kept in the
   * final field of the same name. Reordering the list means reordering the subclass's super call
   * as well, or views land in the wrong fields.
   */
  protected FragmentInitiatePkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editQuery, RecyclerView firstRecycler, RecyclerView secondRecycler,
      ImageView image, LinearLayout leftPanel, LinearLayout rightPanel,
      RelativeLayout relativePanel, LinearLayout bottomPanel, RecyclerView listView,
      SmartRefreshLayout refreshLayout, RecyclerView thirdRecycler, TextView titleText,
      TextView extraText, TextView subtitleText,
      EditText a,
      RecyclerView b,
      RecyclerView c,
      View d,
      View e,
      View f,
      View g,
      View h,
      RecyclerView i,
      SmartRefreshLayout j,
      RecyclerView k,
      TextView l,
      View m) {
    // The local field count sizes the base class's table of observed objects; the subclass passes
    // 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.editQuery = editQuery;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.image = image;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.relativePanel = relativePanel;
    this.bottomPanel = bottomPanel;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.thirdRecycler = thirdRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Binds an already inflated view using whatever default component DataBindingUtil holds, which
   * is null when none has been set.
   */
  public static FragmentInitiatePkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: root supplies layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static FragmentInitiatePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding that ViewDataBinding.bind produces for this view and the layout constant,
   * cast to this type.
   */
  @Deprecated
  public static FragmentInitiatePkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentInitiatePkBinding)bind(bindingComponent, view, 2131558802);
  }

  /**
   * Uses the same constant as bind, so a view inflated here can later be passed to bind.
   */
  @Deprecated
  @NonNull
  public static FragmentInitiatePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInitiatePkBinding)inflateInternal(inflater, 2131558802, root, attachToRoot, bindingComponent);
  }

  /**
   * Convenience form with no parent, so the new root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentInitiatePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add
   * getRoot() to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentInitiatePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInitiatePkBinding)inflateInternal(inflater, 2131558802, null, false, bindingComponent);
  }
}
