package ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/** Utils to fetch themes attributes belongs to components. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TypedArrayHelper {

  @Nullable
  public static ColorStateList getColorStateList(
      @NonNull Context context,
      @NonNull TypedArray attributes,
      @StyleableRes int index) {

    // A resource reference is tried through AppCompatResources first. A zero id or a null result
    // falls through to the checks below.
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    // On API 15 and below, a plain color is wrapped as a single-color list. -1 also means "not
    // set", so opaque white (0xFFFFFFFF, which is -1 as an int) is treated as unset and falls
    // through.
    if (Build.VERSION.SDK_INT <= 15) {
      int color = attributes.getColor(index, -1); // Color is -1 if no color/attribute is set for this item
      if (color != -1) {
        return ColorStateList.valueOf(color);
      }
    }
    // Last resort; may return null when nothing is set.
    return attributes.getColorStateList(index);
  }

  @Nullable
  public static ColorStateList getTintColorStateList(
          @NonNull Context context, @NonNull TintTypedArray attributes, @StyleableRes int index) {

    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    // Same fallback order as getColorStateList, applied to a TintTypedArray.
    if (Build.VERSION.SDK_INT <= 15) {
      int color = attributes.getColor(index, -1); // Color is -1 if no color/attribute is set for this item
      if (color != -1) {
        return ColorStateList.valueOf(color);
      }
    }
    return attributes.getColorStateList(index);
  }

  public static int getDimensionPixelSize(
          @NonNull Context context,
          @NonNull TypedArray attributes,
          @StyleableRes int index,
          int defaultValue) {
    TypedValue value = new TypedValue();
    // A theme attribute reference (?attr/...) cannot be read as a dimension directly, so it is
    // resolved against the context's theme.
    if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
      // If the attribute is a reference to a theme attribute, resolve it and grab it's value
      TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
      int dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue);
      // Recycled only after the size has been read; the TypedArray must not be used once recycled.
      themeAttributes.recycle();
      return dimensionPixelSize;
    }

    return attributes.getDimensionPixelSize(index, defaultValue);
  }

  @Nullable
  public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray attributes, @StyleableRes int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = AppCompatResources.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    return attributes.getDrawable(index);
  }

  @StyleableRes
  static int getFirstValidIndex(@NonNull TypedArray a, @StyleableRes int index1, @StyleableRes int index2) {
    // index1 wins whenever it has any value. index2 is returned without a check, so it may have no
    // value either.
    return a.hasValue(index1) ? index1 : index2;
  }

  /**
   * Returns the TextAppearance for a given {@link TypedArray}.
   *
   * @param context the context to use to get the TextAppearance.
   * @param a the {@link TypedArray} of a control.
   * @return The TextAppearance style or {@code null} if the values couldn't be resolved.
   */
  @Nullable
  public static TextAppearance getTextAppearance(
      @NonNull Context context, @NonNull TypedArray a, @StyleableRes int index) {
    if (a.hasValue(index)) {
      int appearanceId = a.getResourceId(index, 0);
      // A resource id of 0 means no appearance style is referenced, so null is returned.
      if (appearanceId != 0) {
        return new TextAppearance(context, appearanceId);
      }
    }
    return null;
  }
}
