package o;

/** Null check that o/ListJoiner calls on its separator: answers the value, or throws when it is null. */
public final class setHintHideIcon {
    private setHintHideIcon() {
    }

    public static <T> T valueOf(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
