package o;

/** The "appInitTime" value that o.AppCreatedEvent sends. */
public final class AppInitTime {
    private final long value;

    public AppInitTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppInitTime && this.value == ((AppInitTime) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
