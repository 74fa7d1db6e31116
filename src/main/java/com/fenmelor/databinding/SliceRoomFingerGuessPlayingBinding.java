/*
 * Declares the views of slice_room_finger_guess_playing that screen code uses, and the static ways
 * to get a binding for that layout. Several fields are typed only as View or ViewGroup, so callers
 * cast them to reach widget methods. Both inflate and bind reach the generated mapper, which
 * creates SliceRoomFingerGuessPlayingBindingImpl; its constructor finds the views by id and passes
 * them to the protected constructor here.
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

/**
 * Binding base for layout slice_room_finger_guess_playing: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * SliceRoomFingerGuessPlayingBindingImpl fills the fields from the views it finds by id.
 */
public abstract class SliceRoomFingerGuessPlayingBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final View f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final View i;

  @NonNull
  public final ViewGroup k;

  @NonNull
  public final ViewGroup l;

  @NonNull
  public final TextView m;

  @NonNull
  public final View n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  /**
   * The seventeen views arrive in the Impl's slot order 1 to 17; after i the letters skip j, so k
   * takes slot 10 and r slot 17. Adding a view means a field, a parameter and a cast in the Impl,
   * all at the same position.
   */
  protected SliceRoomFingerGuessPlayingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View a, ImageView b, View c, ImageView d, ImageView e, View f,
      ImageView g, ImageView h, View i, ViewGroup k, ViewGroup l, TextView m, View n, TextView o,
      TextView p, View q, View r) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
  }

  @NonNull
  public static SliceRoomFingerGuessPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceRoomFingerGuessPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root at once; when false, root only
    // supplies LayoutParams for the layout's outer view.
    return ViewDataBinding.<SliceRoomFingerGuessPlayingBinding>inflateInternal(inflater, R.layout.slice_room_finger_guess_playing, root, attachToRoot, component);
  }

  @NonNull
  public static SliceRoomFingerGuessPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliceRoomFingerGuessPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the outer view's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<SliceRoomFingerGuessPlayingBinding>inflateInternal(inflater, R.layout.slice_room_finger_guess_playing, null, false, component);
  }

  public static SliceRoomFingerGuessPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliceRoomFingerGuessPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (SliceRoomFingerGuessPlayingBinding)bind(component, view, R.layout.slice_room_finger_guess_playing);
  }
}
