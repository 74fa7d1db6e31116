/*
 * Typed view holder for the item_pk_contribution_list layout. It holds plain views such as
 * rankText and contributionText, plus levelContainer, a nested IncludeLevelsBinding for an
 * included layout. Static factories inflate the layout or attach to an inflated view; the short
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * pass R.layout.item_pk_contribution_list to ViewDataBinding.inflateInternal or bind. The
 * protected constructor stores every view it receives, in the order the concrete subclass casts
 * them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImageRv;

public abstract class ItemPkContributionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lastRankIcon;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final UserHeadImageRv headImage;

  @NonNull
  public final ImageView avatarBadge;

  /**
   * This is a binding rather than a view, so its views are reached through its own fields.
   * ItemPkContributionListBindingImpl forwards invalidation, pending checks, the lifecycle owner
   * and execution to it.
   */
  @NonNull
  public final IncludeLevelsBinding levelContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ShapeIDTextView shapeIdText;

  @NonNull
  public final NikeNameTextView nickName;

  @NonNull
  public final TextView contributionText;

  @NonNull
  public final TextView rankText;

  /**
   * ItemPkContributionListBindingImpl passes 1 for _localFieldCount, the single observed field
   * being levelContainer.
   */
  protected ItemPkContributionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView lastRankIcon, BadgeView badge, UserHeadImageRv headImage,
      ImageView avatarBadge, IncludeLevelsBinding levelContainer, LinearLayout infoLayout,
      ShapeIDTextView shapeIdText, NikeNameTextView nickName, TextView contributionText,
      TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastRankIcon = lastRankIcon;
    this.badge = badge;
    this.headImage = headImage;
    this.avatarBadge = avatarBadge;
    this.levelContainer = levelContainer;
    this.infoLayout = infoLayout;
    this.shapeIdText = shapeIdText;
    this.nickName = nickName;
    this.contributionText = contributionText;
    this.rankText = rankText;
  }

  /**
   * attachToRoot false leaves adding the view to the caller, which is how list adapters expect
   * rows; true adds it to root at once.
   */
  @NonNull
  public static ItemPkContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPkContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this only for a view inflated from this layout; the layout id lets the framework pick the
   * matching binding class.
   */
  public static ItemPkContributionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPkContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPkContributionListBinding>inflateInternal(inflater, R.layout.item_pk_contribution_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPkContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPkContributionListBinding>inflateInternal(inflater, R.layout.item_pk_contribution_list, null, false, component);
  }

  @Deprecated
  public static ItemPkContributionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPkContributionListBinding)bind(component, view, R.layout.item_pk_contribution_list);
  }
}
