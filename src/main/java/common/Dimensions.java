package common;

import android.content.Context;
import android.content.res.Resources;

/** Converts sizes in dp to pixels at the screen density (DotView, DottedLoadingView). */
public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** At the context's density (o.TabAndDisplayUtils' keyboard check). */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
