package o;

/** The value of o.JsonValue.NullValue: JSON null, one instance. */
public final class NullMarker {
    public static final NullMarker INSTANCE = new NullMarker();

    private NullMarker() {
    }

    @Override
    public String toString() {
        return "null";
    }
}
