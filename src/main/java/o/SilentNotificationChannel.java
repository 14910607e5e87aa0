/*
 * Holds the display name of a silent notification channel and a mutable static flag that starts
 * false.
 */
package o;

public class SilentNotificationChannel {
    public static final CharSequence SILENT_CHANNEL_NAME;

    static {
        SILENT_CHANNEL_NAME = "Silent Channel";
    }
    public static  boolean enabled = false;
}
