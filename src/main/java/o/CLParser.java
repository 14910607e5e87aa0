package o;

/** A long value of the events: the "otherUserId" of o.BandClickedEvent (getId), the timestamp o.FeatureEventTracking gives. */
public final class CLParser {
    private final long value;

    public CLParser(long value) {
        this.value = value;
    }

    public long getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CLParser && this.value == ((CLParser) other).value;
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
