package o;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of day a chat message was sent, as its bubble shows it ("9:05 PM"). */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String valueOf(long timeMillis) {
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(new Date(timeMillis));
    }
}
