/*
 * Builds a text node's rounded, stroked background from a shape resource, with sizes given in dp.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** A text node's rounded, stroked background. */
public final class StyleUtils {
    public static Drawable createRoundedBackground(Context context, int drawable, int cornerRadius, int color, int strokeWidth, int strokeColor) {
        // mutate() keeps these changes off other drawables loaded from the same resource. The
        // resource must be a GradientDrawable, or the cast fails.
        GradientDrawable background = (GradientDrawable) context.getResources().getDrawable(drawable, null).mutate();
        background.setCornerRadius(ViewUtils2.dpToPx(cornerRadius));
        background.setColor(color);
        background.setStroke((int) ViewUtils2.dpToPx(strokeWidth), strokeColor);
        return background;
    }
}
