/*
 * Typed access to the item_ranks_cp_daily_bottom layout, covering paired head images and nicknames
 * plus texts for rank, score and ids. Static factories inflate the layout or bind an existing
 * view. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.item_ranks_cp_daily_bottom to
 * ViewDataBinding.inflateInternal or bind. The protected constructor takes the views in one long
 * fixed order from a concrete subclass and assigns the fields from them once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.fenmelor.widget.OnlineView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public abstract class ItemRanksCpDailyBottomBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final UserHeadImage partnerHeadImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final NikeNameTextView nickName;

  @NonNull
  public final NikeNameTextView partnerNickName;

  /**
   * Set from the constructor parameter named textView, not from one named rankText.
   */
  @NonNull
  public final TextView rankText;

  /**
   * toUserHead, userHead and the tv-prefixed fields are filled from same-named parameters at the
   * end of the constructor's list.
   */
  @NonNull
  public final UserHeadImage toUserHead;

  @NonNull
  public final NikeNameTextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvToUserId;

  @NonNull
  public final NikeNameTextView tvToUserNickName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final UserHeadImage userHead;

  /**
   * Callers must pass views in exactly this order. Swapping two views of the same type, such as
   * headImage and partnerHeadImage or tvUserId and tvToUserId, still compiles but wires the wrong
   * view to each field.
   */
  protected ItemRanksCpDailyBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nobleIconImage, ImageView nobleLevel, OnlineView onlineView,
      OnlineView partnerOnlineView, UserHeadImage headImage, UserHeadImage partnerHeadImage,
      LinearLayout rootLayout1, ConstraintLayout rootLayout, TextView firstNameText,
      TextView secondNameText, TextView scoreText, NikeNameTextView nickName,
      NikeNameTextView partnerNickName, TextView textView,
      UserHeadImage toUserHead,
      NikeNameTextView tvNickName,
      TextView tvRank,
      TextView tvScore,
      TextView tvToUserId,
      NikeNameTextView tvToUserNickName,
      TextView tvUserId,
      UserHeadImage userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toUserHead = toUserHead;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvToUserId = tvToUserId;
    this.tvToUserNickName = tvToUserNickName;
    this.tvUserId = tvUserId;
    this.userHead = userHead;
    this.headImage = headImage;
    this.partnerHeadImage = partnerHeadImage;
    this.rootLayout = rootLayout;
    this.firstNameText = firstNameText;
    this.secondNameText = secondNameText;
    this.scoreText = scoreText;
    this.nickName = nickName;
    this.partnerNickName = partnerNickName;
    this.rankText = textView;
  }

  /**
   * attachToRoot true adds the inflated view to root; false leaves that to the caller, with root
   * used only for layout parameters.
   */
  @NonNull
  public static ItemRanksCpDailyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRanksCpDailyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this only for a view inflated from item_ranks_cp_daily_bottom; the layout id lets the
   * framework pick the matching binding class.
   */
  public static ItemRanksCpDailyBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRanksCpDailyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRanksCpDailyBottomBinding>inflateInternal(inflater, R.layout.item_ranks_cp_daily_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRanksCpDailyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemRanksCpDailyBottomBinding>inflateInternal(inflater, R.layout.item_ranks_cp_daily_bottom, null, false, component);
  }

  @Deprecated
  public static ItemRanksCpDailyBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRanksCpDailyBottomBinding)bind(component, view, R.layout.item_ranks_cp_daily_bottom);
  }
}
