/*
 * Wraps one long immutably; equals compares the longs directly and hashCode uses Long.hashCode, so
 * equal ids always hash alike.
 */
package app;

/** The "messageId" value of app.MessageLongPressEvent, written from its call. */
public final class MessageId {
    private final long value;

    public MessageId(long value) {
        this.value = value;
    }

    public long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageId && this.value == ((MessageId) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the id in decimal.
        return String.valueOf(this.value);
    }
}
