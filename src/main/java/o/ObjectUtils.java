/*
 * checkParameterIsNotNull delegates to checkNotNull, so both throw a NullPointerException whose
 * message is the given name. equals counts two nulls as equal.
 */
package o;

import java.util.Objects;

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

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
