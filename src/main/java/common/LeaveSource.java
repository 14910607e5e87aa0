/*
 * Wraps one string, which may be null, as an immutable value whose equality, hash and text follow
 * it; Objects.equals and Objects.hashCode let a null value compare and hash without throwing.
 */
package common;

import java.util.Objects;

/** The "source" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class LeaveSource {
    private final String value;

    public LeaveSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeaveSource && Objects.equals(this.value, ((LeaveSource) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as the text "null".
        return String.valueOf(this.value);
    }
}
