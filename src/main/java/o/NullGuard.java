package o;

/** Refuses null. */
public final class NullGuard {
    private NullGuard() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
