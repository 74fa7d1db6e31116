/*
 * Exposes the five views of fragment_room_lucky_rank and creates the binding, either by inflating
 * the layout or by wrapping an existing root. The convenience overloads read the default component
 * from DataBindingUtil and forward to the deprecated overloads. Those pass the layout id to
 * inflateInternal or to the mapper-backed bind. Every path returns the concrete subclass, whose
 * constructor fills all five final fields before the caller sees the object.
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
 * Binding base for layout fragment_room_lucky_rank: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRoomLuckyRankBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRoomLuckyRankBinding extends ViewDataBinding {
  /**
   * The subclass fills this from bindings slot 1; nameText, rankList, scoreText and timeText take
   * slots 2 to 5 in that order.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  /**
   * The subclass passes the views in this parameter order after casting each slot. Adding a view
   * means changing this list and the subclass's slot map together.
   */
  protected FragmentRoomLuckyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, RecyclerView rankList, TextView scoreText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.rankList = rankList;
    this.scoreText = scoreText;
    this.timeText = timeText;
  }

  @NonNull
  public static FragmentRoomLuckyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomLuckyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomLuckyRankBinding>inflateInternal(inflater, R.layout.fragment_room_lucky_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomLuckyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomLuckyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return ViewDataBinding.<FragmentRoomLuckyRankBinding>inflateInternal(inflater, R.layout.fragment_room_lucky_rank, null, false, component);
  }

  public static FragmentRoomLuckyRankBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_room_lucky_rank, because the cast below requires this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomLuckyRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRoomLuckyRankBinding)bind(component, view, R.layout.fragment_room_lucky_rank);
  }
}
