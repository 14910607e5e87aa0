package common;

import android.content.Context;

import o.DateFormatter;

/** The view helpers the app's widgets call. */
public final class UiUtils {

    private UiUtils() {
    }

    /** The size, in pixels, of a dimension resource. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    /** A time as the app shows it relative to now: the time of day today, "Yesterday", else the date. */
    public static String getRelativeTime(long time, Context context) {
        return DateFormatter.formatRelativeDate(time);
    }
}
