package o;

/** Null checks. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
