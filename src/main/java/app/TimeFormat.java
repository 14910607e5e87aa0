package app;

/** A part of a countdown as app.TimeSpan.format writes it between colons (written from its calls): two digits at least. */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String formatComponent(long value) {
        return value < 10L && value >= 0L ? "0" + value : String.valueOf(value);
    }
}
