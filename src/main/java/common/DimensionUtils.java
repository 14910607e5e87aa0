package common;

import android.content.Context;

/** Sizes in dp turned into pixels at a context's display density (TopReactionListLayout's calls). */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
