/*
 * isEnabled always returns false, because ENABLED is a compile-time false constant.
 */
package o;

public final class copyCallbacks {

    private static final boolean ENABLED = false;

    static {
        ThreadLocal[] threadBeginTimes = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadBeginTimes[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isEnabled() {
        return ENABLED;
    }
}
