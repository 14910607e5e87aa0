/*
 * Wraps one long id as an immutable value read through get(). Equality, hash and text all follow
 * that number, so new OtherUserRef(7) equals any other built from 7.
 */
package o;

/** The "otherUserId" value of the GroupParticipantRemoved event (o.GroupParticipantRemovedEvent), written from the calls. */
public final class OtherUserRef {
    private final long value;

    public OtherUserRef(long value) {
        this.value = value;
    }

    public long get() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserRef && this.value == ((OtherUserRef) other).value;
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
