/*
 * Wraps one string, possibly null, fixed at construction; getValue and value are two names for the
 * same read. Equality and hash go through Objects, so two null values count as equal.
 */
package app;

import java.util.Objects;

/** The "messageType" value of app.MessageLongPressEvent and app.MessageReportedEvent, written from their calls. */
public final class MessageType {
    private final String value;

    public MessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageType && Objects.equals(this.value, ((MessageType) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
