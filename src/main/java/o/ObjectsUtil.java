package o;

/** Null checks that o/Range, o/RequestedValue and o/clearMetaKeyState call. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /** Throws NullPointerException naming the value when it is null; returns it otherwise. */
    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
