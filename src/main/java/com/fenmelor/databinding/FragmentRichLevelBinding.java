/*
 * Gives screen code typed access to the nine views of fragment_rich_level, either by inflating the
 * layout or by wrapping a root that is already inflated. Each overload without a component
 * argument fetches the default component from DataBindingUtil and forwards to its deprecated twin.
 * Those twins pass the layout id to ViewDataBinding.inflateInternal or to the mapper-backed bind.
 * What comes back is the concrete subclass, whose constructor sets every final field once, so all
 * views are ready as soon as inflate or bind returns.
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
import com.fenmelor.widget.RingHeadProgressBar;
import com.lee.module_base.widget.UserHeadImage;

/**
 * Binding base for layout fragment_rich_level: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * FragmentRichLevelBindingImpl fills the fields from the views it finds by id.
 */
public abstract class FragmentRichLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final RingHeadProgressBar headProgress;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView richLevelText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView valueText;

  /**
   * Only a subclass can call this, and it passes the views in this parameter order. It casts each
   * array slot to the parameter's type, so a view of another type under the same id fails at
   * construction.
   */
  protected FragmentRichLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, UserHeadImage headImage, RingHeadProgressBar headProgress,
      RecyclerView itemList, TextView primaryText, TextView rankText, TextView richLevelText,
      TextView secondaryText, TextView valueText) {
    // _localFieldCount is the number of observable fields the binding tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.headImage = headImage;
    this.headProgress = headProgress;
    this.itemList = itemList;
    this.primaryText = primaryText;
    this.rankText = rankText;
    this.richLevelText = richLevelText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
  }

  @NonNull
  public static FragmentRichLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRichLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRichLevelBinding>inflateInternal(inflater, R.layout.fragment_rich_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRichLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRichLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRichLevelBinding>inflateInternal(inflater, R.layout.fragment_rich_level, null, false, component);
  }

  public static FragmentRichLevelBinding bind(@NonNull View view) {
    // Use this on a view that came from fragment_rich_level; the cast in the overload below
    // expects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRichLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (FragmentRichLevelBinding)bind(component, view, R.layout.fragment_rich_level);
  }
}
