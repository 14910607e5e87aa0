/*
 * Wraps a single long with value-based equality and hashing, so two instances holding the same
 * number are equal and hash alike.
 */
package app;

public final class ParentMessageSenderId {
    private final long value;

    public ParentMessageSenderId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and other types, so neither can compare equal.
        return (obj instanceof ParentMessageSenderId) && this.value == ((ParentMessageSenderId) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "_Parent_Message_Sender_Id_Long___(value=" + this.value + ')';
    }
}
