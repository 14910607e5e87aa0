package o;

/** The "senderId" value of Long, written from the calls. */
public final class left {
    private final long value;

    public left(long value) {
        this.value = value;
    }

    public long Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof left && this.value == ((left) other).value;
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
