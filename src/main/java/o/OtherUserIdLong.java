package o;

/** The "other_user_id" (or reference id) value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...), written from their calls. */
public final class OtherUserIdLong {
    private final long value;

    public OtherUserIdLong(long value) {
        this.value = value;
    }

    public long values() {
        return this.value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserIdLong && this.value == ((OtherUserIdLong) other).value;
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
