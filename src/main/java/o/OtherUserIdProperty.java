/*
 * Holds one long id, fixed at construction, that compares, hashes and prints as that number;
 * value() is its only accessor, and an id of 42 prints as "42".
 */
package o;

/** The "other_user_id" value of o.ConfirmationPopupEvent, written from its call. */
public final class OtherUserIdProperty {
    private final long value;

    public OtherUserIdProperty(long value) {
        this.value = value;
    }

    public long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtherUserIdProperty && this.value == ((OtherUserIdProperty) other).value;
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
