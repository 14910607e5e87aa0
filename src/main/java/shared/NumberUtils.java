package shared;

/** Number parsing that falls back to a default instead of throwing. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static long parseLong(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
