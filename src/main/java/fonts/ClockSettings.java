package fonts;

/**
 * The device's clock settings: whether it shows 24-hour time, and the current time.
 */
public final class ClockSettings {
    private static volatile boolean is24HourFormat;

    private ClockSettings() {
    }

    public static void set24HourFormat(boolean value) {
        is24HourFormat = value;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }
}
