/*
 * Gives typed access to the seventeen views of the fragment_new_third_game layout through final
 * fields. It also offers static entry points that inflate that layout or bind an existing view.
 * The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with R.layout.fragment_new_third_game. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 * FragmentNewThirdGameBindingImpl locates the views and passes them, in order, to the protected
 * constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout fragment_new_third_game: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentNewThirdGameBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentNewThirdGameBinding extends ViewDataBinding {
  /**
   * This field is typed as plain View, so callers get only generic View methods such as listeners
   * and visibility unless they cast. The same holds for dressUp, gameRoom, gameStar, headBar,
   * onlineFriendEntry, rewards and taskRedDot.
   */
  @NonNull
  public final View createRoom;

  @NonNull
  public final View dressUp;

  @NonNull
  public final FrameLayout gameCoinLayout;

  @NonNull
  public final View gameRoom;

  @NonNull
  public final View gameStar;

  @NonNull
  public final View headBar;

  @NonNull
  public final TextView headRedTip;

  @NonNull
  public final ImageView ivFriendHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View onlineFriendEntry;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View rewards;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final View taskRedDot;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvGameCoin;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * The parameters follow the alphabetical order of the field names, and
   * FragmentNewThirdGameBindingImpl passes bindings slots 1 through 17 in that same order. Adding,
   * removing or renaming a view means changing both lists together. A mismatch either puts a view
   * into the wrong field or fails a cast at construction.
   */
  protected FragmentNewThirdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View createRoom, View dressUp, FrameLayout gameCoinLayout, View gameRoom, View gameStar,
      View headBar, TextView headRedTip, ImageView ivFriendHead, ImageView ivHead,
      View onlineFriendEntry, SmartRefreshLayout refreshLayout, View rewards, RecyclerView rvGame,
      View taskRedDot, TextView tvFriendCount, TextView tvGameCoin, TextView tvOnlineCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRoom = createRoom;
    this.dressUp = dressUp;
    this.gameCoinLayout = gameCoinLayout;
    this.gameRoom = gameRoom;
    this.gameStar = gameStar;
    this.headBar = headBar;
    this.headRedTip = headRedTip;
    this.ivFriendHead = ivFriendHead;
    this.ivHead = ivHead;
    this.onlineFriendEntry = onlineFriendEntry;
    this.refreshLayout = refreshLayout;
    this.rewards = rewards;
    this.rvGame = rvGame;
    this.taskRedDot = taskRedDot;
    this.tvFriendCount = tvFriendCount;
    this.tvGameCoin = tvGameCoin;
    this.tvOnlineCount = tvOnlineCount;
  }

  @NonNull
  public static FragmentNewThirdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewThirdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only lends
    // its layout parameters to the new view.
    return ViewDataBinding.<FragmentNewThirdGameBinding>inflateInternal(inflater, R.layout.fragment_new_third_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewThirdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewThirdGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view receives no layout parameters, so it is sized by whatever
    // container it is later added to.
    return ViewDataBinding.<FragmentNewThirdGameBinding>inflateInternal(inflater, R.layout.fragment_new_third_game, null, false, component);
  }

  public static FragmentNewThirdGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewThirdGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentNewThirdGameBinding)bind(component, view, R.layout.fragment_new_third_game);
  }
}
