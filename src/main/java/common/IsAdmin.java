/*
 * Wraps one boolean as an immutable value whose equality, hash code and text all follow that
 * boolean, so two wrappers of the same flag compare equal.
 */
package common;

/** The "isAdmin" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class IsAdmin {
    private final boolean value;

    public IsAdmin(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is unequal, since instanceof is false for both.
        return other instanceof IsAdmin && this.value == ((IsAdmin) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
