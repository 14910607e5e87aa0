/*
 * Holds one string, possibly null, read back through getId: two refs are equal when their strings
 * match, both null counting as a match, and toString shows the string or "null".
 */
package o;

import java.util.Objects;

/** The "reactionId" value of o.ChatReactionSelectedEvent, written from its call. */
public final class ReactionRef {
    private final String value;

    public ReactionRef(String value) {
        this.value = value;
    }

    public String getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReactionRef && Objects.equals(this.value, ((ReactionRef) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
