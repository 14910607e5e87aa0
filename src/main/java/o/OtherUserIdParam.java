/*
 * Wraps one long id as an immutable value whose equals, hashCode and toString all follow that
 * long, so two instances built from the same number are equal and act as one map key.
 */
package o;

/** The "other_user_id" value of o.MessageSendingFailedData, written from its call. */
public final class OtherUserIdParam {
    private final long value;

    public OtherUserIdParam(long value) {
        this.value = value;
    }

    public long getOtherUserId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserIdParam && this.value == ((OtherUserIdParam) other).value;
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
