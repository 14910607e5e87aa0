/*
 * Keeps a theme of hex colour strings in static fields and builds or tints drawables, progress
 * bars and checkboxes with given colours. applyColors fills the fields from JSON, keeping only
 * strings that pass isValidColor. The fields are static, so every instance and caller shares one
 * theme. setProgressBackground reads progressBackgroundColor to pick its tint mode.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.app.dream11Pro.R;

import common.FileHelper;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorThemeUtils {
  /**
   * Each theme field stays null until applyColors receives a valid value for its key.
   */
  public static String backgroundColor;
  public static String titleColor;
  public static String descriptionColor;
  public static String optionTextColor;
  public static String optionBackgroundColor;
  public static String optionBorderColor;
  public static String buttonBackgroundColor;
  public static String buttonTextColor;
  public static String progressValueColor;
  public static String progressBackgroundColor;

  /**
   * Invalid input gives 0, a #AARRGGBB string gives its leading byte, and #RRGGBB counts as
   * opaque. For "#80FF0000" the substring "80" parses to 128.
   */
  public static int getAlpha(String str) {
    if (!isValidColor(str)) {
      return 0;
    } else if (str.length() == 9) {
      return Integer.parseInt(str.substring(1, 3), 16);
    } else {
      return 255;
    }
  }

  public static boolean isValidColor(String str) {
    if (str == null) {
      return false;
    }
    // Accepts only '#' followed by exactly 6 or 8 hex digits; short forms such as "#FFF" are
    // rejected.
    return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(str).matches();
  }

  /**
   * The resource must be a GradientDrawable or the cast throws; it is mutated so the shared
   * resource state is left unchanged. If it can't be loaded, a blank GradientDrawable is returned.
   */
  public static Drawable createBorderedDrawable(
          Context context, int drawableId, int strokeColor, int borderWidthDp, int color) {
    Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
    GradientDrawable gradientDrawable;
    int borderWidthPx =
            (int)
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            borderWidthDp,
                            context.getResources().getDisplayMetrics());
    if (drawable != null) {
      gradientDrawable = (GradientDrawable) drawable.mutate();
      gradientDrawable.setStroke(borderWidthPx, strokeColor);
      gradientDrawable.setColor(color);
    } else {
      gradientDrawable = new GradientDrawable();
    }
    return gradientDrawable;
  }

  public static Drawable createRadioDrawable(Context context, int drawableId, int color) {
    // Expects a LayerDrawable with inner_circle and outer_circle layers; if either is missing it
    // is returned untinted.
    LayerDrawable layerDrawable =
            (LayerDrawable) AppCompatResources.getDrawable(context, drawableId).mutate();
    Drawable innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle);
    Drawable outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle);
    if (innerCircle != null && outerCircle != null) {
      innerCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      GradientDrawable gradientDrawable = (GradientDrawable) outerCircle;
      // This stroke width is 2 raw pixels, not dp.
      gradientDrawable.setStroke(2, color);
    }
    return layerDrawable;
  }

  public static Drawable createCornerDrawable(
          Context context,
          int drawableId,
          int radius,
          int backgroundColor,
          int borderWidth,
          int borderColor) {
    // A new instance from the constant state, then mutated, so colour and radius changes don't
    // reach other users of the resource.
    Drawable drawable =
            AppCompatResources.getDrawable(context, drawableId)
                    .getConstantState()
                    .newDrawable()
                    .mutate();
    GradientDrawable gradientDrawable = new GradientDrawable();
    int radiusPx =
            (int) FileHelper.dpToPx((float) radius);
    // Radius and border width are converted from dp with FileHelper.dpToPx before use.
    if (drawable != null) {
      gradientDrawable = (GradientDrawable) drawable;
      gradientDrawable.setColor(backgroundColor);
      gradientDrawable.setCornerRadius(radiusPx);
      gradientDrawable.setStroke(
              (int) FileHelper.dpToPx((float) borderWidth), borderColor);
    }
    return gradientDrawable;
  }

  /**
   * One colour for every state of the progress drawable.
   */
  public static void setProgressTint(ProgressBar progressBar, int color) {
    ColorStateList colorStateList = ColorStateList.valueOf(color);
    progressBar.setProgressTintList(colorStateList);
  }

  /**
   * Tints the mutated drawable; if the resource can't be loaded, a blank GradientDrawable is
   * returned.
   */
  public static Drawable createTintedDrawable(Context context, int drawableId, int tintColor) {
    Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
    if (drawable != null) {
      Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
      DrawableCompat.setTint(wrappedDrawable, tintColor);
      return drawable;
    }
    return new GradientDrawable();
  }

  /**
   * Changes only the stroke and keeps the resource's own fill; width is converted from dp as in
   * createBorderedDrawable.
   */
  public static Drawable createStrokedDrawable(
          Context context, int drawableId, int strokeColor, int strokeWidth) {
    Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
    int strokeWidthPx = (int)
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    strokeWidth,
                    context.getResources().getDisplayMetrics());
    GradientDrawable gradientDrawable;
    if (drawable != null) {
      gradientDrawable = (GradientDrawable) drawable.mutate();
      gradientDrawable.setStroke(strokeWidthPx, strokeColor);
    } else {
      gradientDrawable = new GradientDrawable();
    }
    return gradientDrawable;
  }

  public static void setProgressBackground(ProgressBar progressBar, int color) {
    ColorStateList colorList = ColorStateList.valueOf(color);
    progressBar.setProgressBackgroundTintList(colorList);
    // SRC mode, applied only once a theme background colour exists, draws the tint in place of the
    // drawable's own colour; otherwise the default mode stays.
    if (progressBackgroundColor != null) {
      progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
    }
  }

  public static void setCheckBoxTint(CheckBox checkBox, int tintColor) {
    // The first row matches unchecked, the negated attribute, and the second checked; both get the
    // same colour.
    int[][] states =
            new int[][] {new int[] {-android.R.attr.state_checked}, new int[] {android.R.attr.state_checked}};
    int[] tintColors = new int[] {tintColor, tintColor};
    CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, tintColors));
  }

  /**
   * Unknown keys and invalid colours are skipped, so earlier values stay. A JSONException on one
   * key is printed and the loop continues with the next.
   */
  public void applyColors(JSONObject colors) {
    Iterator<String> keys = colors.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      try {
        String color = colors.getString(key);
        if (isValidColor(color)) {
          switch (key) {
            case "background":
              backgroundColor = color;
              break;
            case "title":
              titleColor = color;
              break;
            case "description":
              descriptionColor = color;
              break;
            case "optionText":
              optionTextColor = color;
              break;
            case "optionBackground":
              optionBackgroundColor = color;
              break;
            case "optionBorder":
              optionBorderColor = color;
              break;
            case "buttonBackground":
              buttonBackgroundColor = color;
              break;
            case "buttonText":
              buttonTextColor = color;
              break;
            case "progressValue":
              progressValueColor = color;
              break;
            case "progressBackground":
              progressBackgroundColor = color;
              break;
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * defaultColor is a colour resource id, used only when colorStr is null; resource 0xFF112233
   * becomes "#ff112233". Color.parseColor throws IllegalArgumentException for an invalid string.
   */
  public static int parseColor(Context context, String colorStr, int defaultColor) {
    if (colorStr == null) {
      colorStr =
              String.format(
                      "#%08x", androidx.core.content.ContextCompat.getColor(context, defaultColor));
    }
    return Color.parseColor(colorStr);
  }
}
