/*
 * Binds the base_toolbar layout, a RelativeLayout root holding seven required child views, to
 * typed fields. inflate builds the view tree, optionally attaches it, then hands it to bind, which
 * looks each id up in turn and constructs the binding only once all seven are present. The first
 * absent view aborts the bind with a NullPointerException that names it.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolBarBack;

  /**
   * Declared as plain View, so bind accepts any view type under this id; toolBarLine is the same.
   */
  @NonNull
  public final View toolBarBg;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final TextView toolBarMenu;

  @NonNull
  public final ImageView toolBarMenuIcon;

  @NonNull
  public final TextView toolBarSubTitle;

  @NonNull
  public final TextView toolBarTitle;

  private BaseToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolBarBack,
      @NonNull View toolBarBg, @NonNull View toolBarLine, @NonNull TextView toolBarMenu,
      @NonNull ImageView toolBarMenuIcon, @NonNull TextView toolBarSubTitle,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.toolBarBack = toolBarBack;
    this.toolBarBg = toolBarBg;
    this.toolBarLine = toolBarLine;
    this.toolBarMenu = toolBarMenu;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand below, so bind always receives the
    // inflated layout root rather than parent.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order from toolBarBack to toolBarTitle; if toolBarBack and
    // toolBarMenu are both absent, only toolBarBack is reported because the first break ends the
    // search.
    missingId: {
      id = R.id.toolBarBack;
      // findChildViewById returns its result typed to the variable, so a view with this id that is
      // not an ImageView fails with ClassCastException here rather than returning null.
      ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolBarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLine == null) {
        break missingId;
      }

      id = R.id.toolBarMenu;
      TextView toolBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenu == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolBarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextView toolBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      return new BaseToolbarBinding((RelativeLayout) rootView, toolBarBack, toolBarBg, toolBarLine,
          toolBarMenu, toolBarMenuIcon, toolBarSubTitle, toolBarTitle);
    }
    // getResourceName yields a full name of the form package:id/entry, so the message reads like
    // Missing required view with ID: package:id/toolBarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
