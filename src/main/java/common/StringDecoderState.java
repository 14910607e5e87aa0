package common;

/**
 * Shared working state of the string decoder in com.app.dream11.chat.ChatNotificationHelper; the caller holds the lock while it runs.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static char previous;
    public static int counter;

    private StringDecoderState() {
    }
}
