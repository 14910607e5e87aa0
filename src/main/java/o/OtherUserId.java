package o;

/** The "other_user_id" value of the chat events of package o, written from their calls. */
public final class OtherUserId {
    private final long value;

    public OtherUserId(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public long getId() {
        return this.value;
    }

    public long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserId && this.value == ((OtherUserId) other).value;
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
