package fonts;

/** Argument checks (written from RangeHeaders' calls). */
public final class Asserts {
    private Asserts() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
