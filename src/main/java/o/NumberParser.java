package o;

/** Reads a number from text, with the caller's fallback for text that is no number (or none). */
public final class NumberParser {
    private NumberParser() {
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
