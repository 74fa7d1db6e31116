/*
 * Gives screen code typed access to the five views of dialog_ferris_rank and the static calls that
 * create that access. inflate builds a new tree from R.layout.dialog_ferris_rank through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(). The fields are final and are
 * set only by the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_ferris_rank: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogFerrisRankBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogFerrisRankBinding extends ViewDataBinding {
  /**
   * The view under each id must be of its field's type, or the subclass cast throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView scoreText;

  /**
   * Parameters follow the subclass slot order: avatarImage is bindings[1], nameText 2, rankIcon 3,
   * rankList 4 and scoreText 5. Changing this order without changing the subclass swaps views or
   * fails a cast.
   */
  protected DialogFerrisRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, ImageView rankIcon, RecyclerView rankList,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.rankIcon = rankIcon;
    this.rankList = rankList;
    this.scoreText = scoreText;
  }

  /**
   * A non-null root supplies the layout params. With attachToRoot true, the new view is also added
   * to root.
   */
  @NonNull
  public static DialogFerrisRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFerrisRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFerrisRankBinding>inflateInternal(inflater, R.layout.dialog_ferris_rank, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the caller must add the returned root view somewhere itself.
   */
  @NonNull
  public static DialogFerrisRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFerrisRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFerrisRankBinding>inflateInternal(inflater, R.layout.dialog_ferris_rank, null, false, component);
  }

  /**
   * Wraps a tree already inflated from dialog_ferris_rank instead of creating a new one.
   */
  public static DialogFerrisRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding produced for this layout id is of another
   * class.
   */
  @Deprecated
  public static DialogFerrisRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogFerrisRankBinding)bind(component, view, R.layout.dialog_ferris_rank);
  }
}
