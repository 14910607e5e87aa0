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

    /** The int a stored value holds: a number's int value, anything else (absent included) the fallback. */
    public static int intOrDefault(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }
}
