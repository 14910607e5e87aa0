/*
 * Builds a Calendar from a picker options Bundle. "value" sets the instant in milliseconds.
 * "timeZoneOffsetInMinutes" switches the calendar to GMT and shifts the instant by that offset, so
 * the getters report wall-clock fields for that offset. Without options, the current time in the
 * default zone is used.
 */
package app;

import android.os.Bundle;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarWrapper  {
    private Calendar calendar = Calendar.getInstance();

    public CalendarWrapper(Bundle options) {
        if (options != null && options.containsKey("value")) {
            this.setTime(options.getLong("value"));
        }
        if (options != null && options.containsKey("timeZoneOffsetInMinutes")) {
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Reads the offset as an int and falls back to a long value truncated to int. For
            // example, 120 adds 7,200,000 ms, so 10:00 GMT reads as 12:00.
            Integer offsetInMinutes = options.getInt("timeZoneOffsetInMinutes", new Long(options.getLong("timeZoneOffsetInMinutes")).intValue());
            calendar.add(Calendar.MILLISECOND, offsetInMinutes * 60 * 1000);
        }
    }

    public void setTime(long time) {
        calendar.setTimeInMillis(time);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar months are zero-based, so January is 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
}
