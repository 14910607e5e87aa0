package o;

import android.icu.text.DisplayContext;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The UTC date formats that o.DateFormatter's locale-aware methods use: the platform's skeleton formats from API 24,
 * the medium date format before. */
public final class DateFormats {
    private DateFormats() {
    }

    /** Day, abbreviated month and year ("yMMMd"). */
    public static android.icu.text.DateFormat dateFormat(Locale locale) {
        return skeleton("yMMMd", locale);
    }

    /** Day and abbreviated month ("MMMd"). */
    public static android.icu.text.DateFormat timeFormat(Locale locale) {
        return skeleton("MMMd", locale);
    }

    public static DateFormat fallbackFormat(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static android.icu.text.DateFormat skeleton(String skeleton, Locale locale) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
        return format;
    }
}
