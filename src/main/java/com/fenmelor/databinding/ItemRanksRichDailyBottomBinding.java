/*
 * Gives screen code typed access to the views of item_ranks_rich_daily_bottom. One of them,
 * levelLayout, is not a view but the nested ItemLevelRichCharmBinding for an included
 * item_level_rich_charm layout, so its eight images are reached through that binding's own fields.
 * The inflate overloads without a component forward DataBindingUtil's default component to their
 * deprecated twins, which pass this layout's id to inflateInternal. The bind pair does the same
 * for a view that is already inflated, and the constructor only stores what the subclass hands it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

/**
 * Binding base for layout item_ranks_rich_daily_bottom: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemRanksRichDailyBottomBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemRanksRichDailyBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  /**
   * Holds the child binding, not a view; the child's root view sits inside this layout's view
   * tree.
   */
  @NonNull
  public final ItemLevelRichCharmBinding levelLayout;

  @NonNull
  public final TextView tvId;

  /**
   * tvNickname and userHead use the custom NikeNameTextView and UserHeadImage classes, so the
   * layout must declare exactly those classes at these ids.
   */
  @NonNull
  public final NikeNameTextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final UserHeadImage userHead;

  protected ItemRanksRichDailyBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBadge, ItemLevelRichCharmBinding levelLayout, TextView tvId,
      NikeNameTextView tvNickname, TextView tvRank, TextView tvScore, UserHeadImage userHead) {
    // The subclass passes 1 observed local field here, which is the included levelLayout binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.levelLayout = levelLayout;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.userHead = userHead;
  }

  @NonNull
  public static ItemRanksRichDailyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must attach
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRichDailyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksRichDailyBottomBinding>inflateInternal(inflater, R.layout.item_ranks_rich_daily_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRanksRichDailyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRanksRichDailyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemRanksRichDailyBottomBinding>inflateInternal(inflater, R.layout.item_ranks_rich_daily_bottom, null, false, component);
  }

  public static ItemRanksRichDailyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRanksRichDailyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemRanksRichDailyBottomBinding)bind(component, view, R.layout.item_ranks_rich_daily_bottom);
  }
}
