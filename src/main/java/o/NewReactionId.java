/*
 * Wraps one String as a value object: two instances are equal when their strings are equal, two
 * nulls included, and hashCode agrees with equals.
 */
package o;

import java.util.Objects;

/** The "newReactionId" value of the ChatReactionEdited event (o.ChatReactionEditedEvent), written from the calls. */
public final class NewReactionId {
    private final String value;

    public NewReactionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NewReactionId && Objects.equals(this.value, ((NewReactionId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
