/*
 * Resolves the survey screens' colours: getColor looks a key up in the shared theme JSON and
 * parses its string as a colour, falling back to the resource default when the key is absent or
 * its value won't parse. The other helpers apply resolved colours to drawables and progress bars.
 * Because theme is volatile, a new object assigned to it is seen by every thread.
 */
package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

/**
 * The colours of the surveys' screens: a colour the SDK's theme (from its init data) gives for a
 * key, else the resource's default.
 */
public final class ThemeHelper {
    /**
     * These constants are the JSON keys that getColor looks up in theme.
     */
    public static final String backgroundColor = "backgroundColor";
    public static final String titleColor = "titleColor";
    public static final String descriptionColor = "descriptionColor";
    public static final String optionTextColor = "optionTextColor";
    public static final String optionBorderColor = "optionBorderColor";
    public static final String optionBackgroundColor = "optionBackgroundColor";
    public static final String progressValueColor = "progressValueColor";
    public static final String progressBackgroundColor = "progressBackgroundColor";
    public static final String buttonBackgroundColor = "buttonBackgroundColor";
    public static final String buttonTextColor = "buttonTextColor";
    /**
     * Starts empty, and while it stays empty every getColor call returns the resource default.
     */
    public static volatile JSONObject theme = new JSONObject();

    public static int getColor(Context context, String key, int defaultColor) {
        try {
            if (theme.has(key)) {
                // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB"; a malformed
                // value throws, is caught below and falls through to the default.
                return Color.parseColor(theme.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // defaultColor is a colour resource id, not a colour value.
        return ContextCompat.getColor(context, defaultColor);
    }

    public static Drawable getTintedDrawable(Context context, int drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        Drawable tinted = ContextCompat.getDrawable(context, drawable).mutate();
        tinted.setTint(color);
        return tinted;
    }

    /** The shape with a border of the given colour and width (dp) and the given fill. */
    public static Drawable getStrokedDrawable(Context context, int drawable, int strokeColor, int strokeWidth, int fillColor) {
        // The cast holds only when the resource is a shape drawable; any other type throws
        // ClassCastException.
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(context, drawable).mutate();
        // Converts the width from dp to pixels and drops the fraction, so 1.5 px becomes 1.
        shape.setStroke((int) FileHelper.dpToPx(strokeWidth), strokeColor);
        shape.setColor(fillColor);
        return shape;
    }

    public static void setProgressColor(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setProgressBackgroundColor(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
