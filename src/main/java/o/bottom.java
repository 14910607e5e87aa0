package o;

/** The "request_count" value that o.RequestIndicatorIconClickedEvent sends. */
public final class bottom {
    private final int value;

    public bottom(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof bottom)) {
            return false;
        }
        bottom other = (bottom) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
