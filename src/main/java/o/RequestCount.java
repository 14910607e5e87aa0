/*
 * Wraps an int count as a value type whose equality compares the int and whose hash code is the
 * int itself, so a count of 5 hashes to 5.
 */
package o;

public final class RequestCount {
    private final int value;

    public RequestCount(final int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RequestCount && this.value == ((RequestCount) o).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Request_count_Int(value=" + this.value + ')';
    }
}
