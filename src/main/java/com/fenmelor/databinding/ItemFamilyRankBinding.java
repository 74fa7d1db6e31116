/*
 * Exposes a family rank row as public final view fields. ItemFamilyRankBindingImpl passes the
 * mapped views to the protected constructor, which assigns them to those fields. The static bind
 * and inflate overloads create instances through ViewDataBinding with layout id 2131558975. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that accept it.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

/**
 * Binding base for a family rank row (item_family_rank, the same row FamilyRankAdapter fills by id).
 * It exposes the root and six views; the rank image is passed in but not kept.
 */
public abstract class ItemFamilyRankBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout taken from slot 0; the subclass clears its tag right after this
   * constructor returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Set from avatarImage, which the subclass takes from slot 2, the view with id
   * R.id.riv_family_img.
   */
  @NonNull
  public final NiceImageView familyImage;

  /**
   * Set from rankText, slot 5, the view with id R.id.tv_rank.
   */
  @NonNull
  public final TextView rank;

  /**
   * Set from nameText, slot 7, the view with id R.id.tv_family_name.
   */
  @NonNull
  public final TextView familyName;

  /**
   * Set from levelText, which the subclass fills from slot 4, the view with id R.id.tv_member.
   */
  @NonNull
  public final TextView memberCount;

  /**
   * Set from idText, slot 1, the view with id R.id.tv_family_desc.
   */
  @NonNull
  public final TextView slogan;

  /**
   * Set from valueText, slot 6, the view with id R.id.tv_family_count.
   */
  @NonNull
  public final TextView score;

  protected ItemFamilyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView rankImage, NiceImageView avatarImage, TextView rankText,
      TextView nameText, TextView levelText, TextView idText, TextView valueText) {
    // All fields are final, so they are assigned only here and keep the same views for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = rootLayout;
    this.familyImage = avatarImage;
    this.rank = rankText;
    this.familyName = nameText;
    this.memberCount = levelText;
    this.slogan = idText;
    this.score = valueText;
  }

  public static ItemFamilyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyRankBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against layout 2131558975 and returns its binding,
    // which is cast to this type.
    return (ItemFamilyRankBinding)bind(component, view, 2131558975);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout params.
    return (ItemFamilyRankBinding)inflateInternal(inflater, 2131558975, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached, without parent layout params.
    return (ItemFamilyRankBinding)inflateInternal(inflater, 2131558975, null, false, component);
  }
}
