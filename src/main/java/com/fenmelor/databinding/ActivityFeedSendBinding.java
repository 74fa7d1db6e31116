/*
 * Gives typed access to the five views of the activity_feed_send layout and the static ways to
 * obtain them. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated ones, which call ViewDataBinding to inflate or bind
 * R.layout.activity_feed_send. The binding produced for that layout passes the views to the
 * protected constructor, which stores them in final fields.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout activity_feed_send: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityFeedSendBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityFeedSendBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The view parameters follow the field order, so a change to the layout's bound views means
   * changing this list and every caller's arguments together.
   */
  protected ActivityFeedSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView firstTextView, ImageView imageView, RecyclerView recyclerView,
      TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static ActivityFeedSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true; the type argument is not
    // checked at run time, so it relies on this layout id belonging to this binding type.
    return ViewDataBinding.<ActivityFeedSendBinding>inflateInternal(inflater, R.layout.activity_feed_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ActivityFeedSendBinding>inflateInternal(inflater, R.layout.activity_feed_send, null, false, component);
  }

  public static ActivityFeedSendBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityFeedSendBinding)bind(component, view, R.layout.activity_feed_send);
  }
}
