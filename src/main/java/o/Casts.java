package o;

/** The unchecked cast o.VariableUtils makes of a map found in its variable tree. */
public final class Casts {
    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unchecked(Object value) {
        return (T) value;
    }
}
