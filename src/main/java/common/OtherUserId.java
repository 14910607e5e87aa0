/*
 * Wraps one long as an immutable value; equality compares the primitive longs, hashing uses
 * Long.hashCode, and toString gives its decimal digits, so equal ids behave as the same map key.
 */
package common;

/** The "other_user_id" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class OtherUserId {
    private final long value;

    public OtherUserId(long value) {
        this.value = value;
    }

    public long getValue() {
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
