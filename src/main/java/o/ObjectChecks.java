/*
 * Static guard helpers that throw AssertionError on a null or false input. Otherwise the null
 * checks return their argument unchanged, so calls can be nested inline.
 */
package o;

public class ObjectChecks {
    public static <T> T checkNotNull(T obj, String msg) {
        if (obj == null) {
            throw new AssertionError(msg);
        }
        return obj;
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new AssertionError();
        }
        return obj;
    }

    public static void checkArgument(boolean assertion) {
        if (!assertion) {
            throw new AssertionError();
        }
    }

    public static void checkArgument(boolean assertion, String msg) {
        if (!assertion) {
            throw new AssertionError(msg);
        }
    }

    public static <T> T passThrough(T obj) {
        return obj;
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and a non-null a decides through its own
        // equals.
        return a == null ? b == null : a.equals(b);
    }
}
