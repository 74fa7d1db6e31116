/*
 * Gives typed access to a species dialog's cover image, avatar, list and title, and offers static
 * inflate and bind entry points for its layout. The plain overloads add DataBindingUtil's default
 * component and delegate to deprecated overloads holding the fixed layout id. The protected
 * constructor receives views from a concrete subclass and stores four of them under names that
 * differ from its parameter names.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.CircleImageView;

public abstract class DialogFerrisSpeciesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RecyclerView speciesList;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes two CircleImageView arguments, avatarImage and imageView9, so the order
   * a subclass uses decides which circle view ends up in the public field.
   */
  protected DialogFerrisSpeciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView6, CircleImageView avatarImage,
      CircleImageView imageView9, RecyclerView speciesList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field names differ from the parameter names: coverImage comes from imageView6,
    // avatarImage from imageView9 and titleText from tvTitle.
    this.coverImage = imageView6;
    this.avatarImage = imageView9;
    this.speciesList = speciesList;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogFerrisSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component, which stays null until one is set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFerrisSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFerrisSpeciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFerrisSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads arrive here or at the two-argument overload with one fixed layout id,
    // and inflateInternal returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558640, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFerrisSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogFerrisSpeciesBinding>inflateInternal(inflater, 2131558640, null, false, component);
  }

  @Deprecated
  public static DialogFerrisSpeciesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for views inflated from this same layout, because the binding created is the one
    // registered for the fixed layout id.
    return (DialogFerrisSpeciesBinding)bind(component, view, 2131558640);
  }
}
