/*
 * Wraps one string, possibly null, as a value: instances are equal when their strings are, two
 * null ones included, and value() and getValue() return the same field.
 */
package o;

import java.util.Objects;

/** The "reactionId" value of o.ChatReactionAdded and o.ChatReactionRemovedEvent, written from their calls. */
public final class ReactionIdProperty {
    private final String value;

    public ReactionIdProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReactionIdProperty && Objects.equals(this.value, ((ReactionIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf prints a null value as the text "null".
        return String.valueOf(this.value);
    }
}
