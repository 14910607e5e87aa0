/*
 * Immutable string wrapper whose equals and hashCode depend only on the value, so instances work
 * as map keys even when the value is null.
 */
package o;

import java.util.Objects;

/** The "source" value that o.RestrictUnfollowEvent sends. */
public final class SourceValue {
    private final String value;

    public SourceValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceValue && Objects.equals(this.value, ((SourceValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
