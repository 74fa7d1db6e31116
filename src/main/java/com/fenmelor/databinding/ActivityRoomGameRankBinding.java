/*
 * Holds ten views of an inflated layout, among them an avatar image, a refresh layout wrapping a
 * RecyclerView, a toolbar and three TextViews. It provides static factories that inflate the
 * layout or attach to an existing view. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, which pass one fixed integer constant to
 * ViewDataBinding, so all four must share that constant. The concrete subclass supplies the views
 * through the protected constructor, matched by argument position.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRoomGameRankBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final View viewOverlay;

  /**
   * Each field takes the argument at the same position, so a subclass passing views in another
   * order fills the wrong fields without any compile error wherever the types match, for example
   * swapping the three TextViews.
   */
  protected ActivityRoomGameRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, View lineView, View placeholderView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, BaseToolBar toolbar,
      TextView nameText, TextView scoreText, TextView tvRank, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.lineView = lineView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.scoreText = scoreText;
    // The argument named tvRank is stored in the field rankText; callers read it under the field
    // name.
    this.rankText = tvRank;
    this.viewOverlay = viewOverlay;
  }

  public static ActivityRoomGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoomGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomGameRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the subclass tied to this constant; component may be
    // null.
    return (ActivityRoomGameRankBinding)bind(component, view, 2131558532);
  }

  @Deprecated
  @NonNull
  public static ActivityRoomGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityRoomGameRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558532, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return (ActivityRoomGameRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558532, null, false, component);
  }
}
