/*
 * Returns the value unchanged, so the check can sit inside an expression.
 */
package o;

/** Refuses null. */
public final class NullCheck {
    private NullCheck() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
