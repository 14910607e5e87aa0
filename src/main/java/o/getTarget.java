package o;

import java.util.Objects;

/** The "previousReactionId" value of Long, written from the calls. */
public final class getTarget {
    private final String value;

    public getTarget(String value) {
        this.value = value;
    }

    public String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof getTarget && Objects.equals(this.value, ((getTarget) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
