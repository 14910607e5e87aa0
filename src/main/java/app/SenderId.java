/*
 * Wraps one long sender id as an immutable value; equality compares the longs, and both accessors
 * return the same field.
 */
package app;

/** The "senderId" value of app.MessageLongPressEvent and app.MessageReportedEvent, written from their calls. */
public final class SenderId {
    private final long value;

    public SenderId(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SenderId && this.value == ((SenderId) other).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together by xor, so ids differing only
        // above bit 31 still hash differently.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
