/*
 * Wraps one text value with value equality: two instances are equal when their texts are equal or
 * both null.
 */
package o;

import java.util.Objects;

/** The "interaction" value that o.RestrictUnfollowEvent sends. */
public final class InteractionValue {
    private final String value;

    public InteractionValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InteractionValue && Objects.equals(this.value, ((InteractionValue) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which matches equals.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
