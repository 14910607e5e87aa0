package o;

/** Null check that o/ListJoiner calls on its separator: answers the value, or throws when it is null. */
public final class NotNullCheck {
    private NotNullCheck() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
