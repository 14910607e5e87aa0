package app;

import android.content.Context;

import common.Dimensions;

/** Converts app.PromptOptions' sizes in dp to pixels at the context's density (common.Dimensions). */
public final class UnitConverter {
    private UnitConverter() {
    }

    public static int toPixels(Context context, int dp) {
        return Dimensions.dpToPx(context, dp);
    }
}
