package o;

import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    // 8228 = FORMAT_SHOW_YEAR | FORMAT_NO_MONTH_DAY | FORMAT_UTC
    public static String formatDateTime(long time) {
        return DateUtils.formatDateTime(null, time, 8228);
    }

    static String formatDate(long time) {
        return formatDate(time, Locale.getDefault());
    }

    static String formatDate(long time, Locale locale) {
        // From API 24 on, date and time each get their own locale formatter. Older versions use
        // one shared fallback for both.
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.dateFormat(locale).format(new Date(time));
        }
        return DateFormats.fallbackFormat(locale).format(new Date(time));
    }

    static String formatTime(long time) {
        return formatTime(time, Locale.getDefault());
    }

    static String formatTime(long time, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.timeFormat(locale).format(new Date(time));
        }
        return DateFormats.fallbackFormat(locale).format(new Date(time));
    }
}
