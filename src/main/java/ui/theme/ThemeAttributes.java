/*
 * Reads values from a context's theme. resolveThemeAttr performs the lookup, and the other methods
 * interpret its TypedValue. getThemeBoolean falls back to a default when the attribute is unset,
 * while getThemeInt throws. getViewThemeInt passes a view's context and class name, so the error
 * message names that view.
 */
package ui.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/** Utility methods for resolving the theme attributes of a context. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttributes {

  @Nullable
  public static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attr) {
    TypedValue tv = new TypedValue();
    // Passing true follows resource references to the final value. A failed lookup returns null
    // instead of an empty TypedValue.
    if (context.getTheme().resolveAttribute(attr, tv, true)) {
      return tv;
    }

    return null;
  }

  public static boolean getThemeBoolean(
      @NonNull Context context, @AttrRes int attr, boolean defaultBoolean) {
    TypedValue tv = resolveThemeAttr(context, attr);
    boolean result = defaultBoolean;
    // Only a boolean-typed value counts, so an int-typed 1 still returns defaultBoolean.
    if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
      result = tv.data != 0;
    }

    return result;
  }

  public static int getThemeInt(
      @NonNull Context context, @AttrRes int attr, @NonNull String name) {
    TypedValue tv = resolveThemeAttr(context, attr);
    if (tv != null) {
      // Returns the raw data word with no type check.
      return tv.data;
    }

    throw new IllegalArgumentException(
        String.format(
            "%1$s requires a value for the "
                + "%2$s attribute to be set in your app theme. You can either set the attribute in your theme or update"
                + " your theme to inherit from Theme.MaterialComponents (or a descendant).",
            name, context.getResources().getResourceName(attr)));
  }

  public static int getViewThemeInt(@NonNull View view, @AttrRes int attr) {
    return getThemeInt(view.getContext(), attr, view.getClass().getCanonicalName());
  }
}
