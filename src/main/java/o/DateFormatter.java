package o;

import android.os.Build;
import android.text.format.DateUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {
    /**
     * Shared by formatClock, formatDayMonth and formatRelativeDate; defaults to 12-hour with an
     * AM/PM marker.
     */
    private static String timeFormat = "hh:mm aa";

    /**
     * Changes the static pattern for every later call of the methods that use it.
     */
    public static void setUse24HourFormat(boolean use24HourFormat) {
        if (use24HourFormat) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "hh:mm aa";
        }
    }

    private DateFormatter() {

    }

    /**
     * sets the current server time.
     *
     * @param time server time
     */
    public static void setServerTime(long time) {
        // Zero or negative times are ignored, so the previous server time stays.
        if (time > 0) {
            ServerClock.getInstance().setTime(time);
        }
    }

    /**
     * @return current server time
     */
    public static long getServerTime() {
        return ServerClock.getInstance().getTime();
    }

    /**
     * Parse utc time string into milliseconds
     *
     * @param format date-time pattern
     * @param utc    utc time
     * @return milliseconds
     */
    public static long parseGmtTime(String format, String utc) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Returns 0 on
        // failure, the same value as the epoch instant.
        DateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date d = df.parse(utc);
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * format utc milliseconds into date-time string
     *
     * @param format custom date-time format
     * @param millis utc milliseconds
     * @return formatted date-time string
     */
    public static String formatGmt(String format, long millis) {
        Date dateParsed = new Date(millis);
        DateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(dateParsed);
    }

    /**
     * format local milliseconds into date-time string
     *
     * @param format custom date-time format
     * @param millis local milliseconds
     * @return formatted date-time string
     */
    public static String formatLocal(String format, long millis) {
        // Uses the device's default time zone and locale.
        Date dateParsed = new Date(millis);
        DateFormat df = new SimpleDateFormat(format);
        return df.format(dateParsed);
    }

    /**
     * Parse date-time string into milliseconds
     *
     * @param format date-time pattern
     * @param utc    local time
     * @return milliseconds
     */
    public static long parse(String format, String utc) {
        // Parses in the device's default time zone; returns 0 on failure.
        DateFormat df = new SimpleDateFormat(format);
        try {
            Date d = df.parse(utc);
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Parse utc time string into date
     *
     * @param utcFormatString given date-time string
     * @return parsed date, or the current date if parsing fails
     */
    public static Date parseIso(String utcFormatString) {
        // Requires milliseconds and a literal Z; the Z is matched as text, so GMT must be set
        // explicitly.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return dateFormat.parse(utcFormatString);
        } catch (Exception e) {
            common.ErrorLogger.logException(e);
            return new Date();
        }
    }

    /**
     * formats to time given milliseconds
     */
    public static String formatClock(long timestamp){

        SimpleDateFormat formatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        Date dateParsed = new Date(timestamp);
        return formatter.format(dateParsed);
    }

    /**
     * Compares calendar fields in the default zone, not a 24-hour window: 23:59 and 00:01 next day
     * are different days.
     */
    public static boolean isSameDay(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isYesterday(long date1) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);

        Calendar cal2 = Calendar.getInstance();
        // One calendar day before now; month and year boundaries roll over through Calendar.
        cal2.add(Calendar.DAY_OF_MONTH, -1);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDayLabel(long timestamp, String today, String yesterday) {
        if (isSameDay(timestamp, System.currentTimeMillis()))
            return today;
        else if (isYesterday(timestamp))
            return yesterday;
        else {
            // Older days show weekday, day and short month, without a year.
            SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM");
            Date dateParsed = new Date(timestamp);
            return format.format(dateParsed);
        }
    }


    /**
     * format the given time in a given format.
     *
     * @param time millis of requested format
     * @param format   as defined by SimpleDateFormat class
     * @return formatted date
     */
    public static String formatTime(long time, String format){
        try {
            return formatTime(new Date(time), format);
        } catch (Exception e){
            return "";
        }
    }
    /**
     * format a date in a given format.
     *
     * @param date   given date of date object
     * @param format as defined by SimpleDateFormat class
     * @return formatted date
     */

    public static String formatTime(Date date, String format) {
        try {
            // Any exception, such as an invalid pattern or a null date, yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    public static Long startOfDay(Long timeInM) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(timeInM);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date midnight = cal.getTime();
        return ((midnight.getTime() / 1000) * 1000);
    }

    public static String formatDayMonth(long time) {
        try {
            // Prefixes day and short month to the current 12- or 24-hour clock pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, " + timeFormat, Locale.getDefault());
            return sdf.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatRelativeDate(long time) {
        if (isSameDay(time, System.currentTimeMillis())) {
            return formatTime(time, timeFormat);
        } else if (DateFormatter.isYesterday(time)) {
            // Fixed English label, unlike formatDayLabel, which takes its labels from the caller.
            return "Yesterday";
        } else {
            return formatTime(time, "dd/MM/yy");
        }
    }

    public static Long secondsFromServer(long timeInMillis) {
        try {
            // Positive for times after the server clock; division truncates toward zero, so 90,500
            // ms gives 90 and -1,500 ms gives -1.
            return (timeInMillis - DateFormatter.getServerTime()) / 1000;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isBeforeToday(long time){
        // Compares against the start of the current local day, so any time earlier today returns
        // false.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY,0);
        today.set(Calendar.MINUTE,0);
        today.set(Calendar.SECOND,0);
        today.set(Calendar.MILLISECOND,0);
        return time < today.getTimeInMillis();
    }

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
