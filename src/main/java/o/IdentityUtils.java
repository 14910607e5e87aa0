/*
 * Returns its argument unchanged, for any type, including null.
 */
package o;

public final class IdentityUtils {
    public static <T> T identity(T value) {
        return value;
    }
}
