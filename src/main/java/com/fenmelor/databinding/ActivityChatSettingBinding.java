/*
 * Declares the binding type for a chat settings screen, exposing each mapped view as a final field
 * together with a bindable FriendInfoBean. The static inflate methods inflate the layout by its
 * numeric resource id, and bind attaches to a view that is already inflated; the overloads without
 * a component use DataBindingUtil's default component. The subclass supplies the views through the
 * constructor and implements setFriendBean, which stores the bean that getFriendBean returns.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.widget.BadgeView;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

/**
 * Its constructor parameter order differs from the field order, so a subclass must pass the views
 * in exactly that parameter order.
 */
public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final CountryView countryView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final ConstraintLayout itemBox;

  @NonNull
  public final ImageView ivAddGroup;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final SexAgeView sexAgeView;

  /**
   * The toolbar and toolBar fields, differing only in case, are two separate fields, each filled
   * from its own constructor argument.
   */
  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final NikeNameTextView tvName;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvItem8;

  @NonNull
  public final TextView tvItem9;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvItem10;

  @NonNull
  public final TextView tvItem11;

  /**
   * Holds the bean set through setFriendBean; the subclass reads it when refreshing the name and
   * remark text.
   */
  @Bindable
  protected FriendInfoBean mBean;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final NikeNameTextView nickNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final BaseToolBar toolBar;

  /**
   * The arguments are taken in their own order, which is neither alphabetical nor the field order:
   * for example ivAddGroup comes before headImage, and tvName sits between tvItem4 and tvItem5.
   * Each one is assigned to the field of the same name, so swapping two arguments of the same type
   * compiles but binds the wrong view.
   */
  protected ActivityChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, CountryView countryView, ImageView ivAddGroup, UserHeadImage headImage,
      ImageView ivRight, ConstraintLayout itemBox, View divider1, View divider2, View divider3,
      View divider4, View divider5, View divider6, View divider7, RelativeLayout itemLayout,
      SexAgeView sexAgeView, BaseToolBar toolbar, TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, NikeNameTextView tvName, TextView tvItem5,
      TextView tvItem6, TextView tvItem7, TextView tvItem8, TextView tvItem9, TextView tvRemark,
      TextView tvItem10, TextView tvItem11,
      TextView ageLabel,
      TextView birthdayText,
      FrameLayout contentLayout,
      TextView descriptionText,
      ImageView iconView,
      TextView nameLabel,
      NikeNameTextView nickNameText,
      TextView phoneText,
      TextView regionText,
      TextView remarkLabel,
      TextView remarksText,
      ImageView secondIconView,
      TextView signText,
      TextView sourceText,
      TextView tagLabel,
      BaseToolBar toolBar) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLabel = ageLabel;
    this.birthdayText = birthdayText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.nameLabel = nameLabel;
    this.nickNameText = nickNameText;
    this.phoneText = phoneText;
    this.regionText = regionText;
    this.remarkLabel = remarkLabel;
    this.remarksText = remarksText;
    this.secondIconView = secondIconView;
    this.signText = signText;
    this.sourceText = sourceText;
    this.tagLabel = tagLabel;
    this.toolBar = toolBar;
    this.badgeView = badgeView;
    this.countryView = countryView;
    this.ivAddGroup = ivAddGroup;
    this.headImage = headImage;
    this.ivRight = ivRight;
    this.itemBox = itemBox;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.itemLayout = itemLayout;
    this.sexAgeView = sexAgeView;
    this.toolbar = toolbar;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvName = tvName;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvItem8 = tvItem8;
    this.tvItem9 = tvItem9;
    this.tvRemark = tvRemark;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached for the caller
    // to place.
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, 2131558440, null, false, component);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, which takes the
    // same path through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for the root's layout parameters; when attachToRoot is true, the root is
    // also added to it.
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, 2131558440, root, attachToRoot, component);
  }

  public static ActivityChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to the chat setting binding class.
    return (ActivityChatSettingBinding)bind(component, view, 2131558440);
  }

  @Nullable
  public FriendInfoBean getFriendBean() {
    // Returns whatever the last setFriendBean call stored, or null if it was never called or was
    // given null.
    return mBean;
  }

  /**
   * The implementation must store the bean in mBean and schedule a rebind so the bound text views
   * follow it.
   */
  public abstract void setFriendBean(@Nullable FriendInfoBean bean);
}
