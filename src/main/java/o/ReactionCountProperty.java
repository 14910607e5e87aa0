/*
 * Wraps one int immutably; equality, hash and text use only that int.
 */
package o;

/** The "reactionCount" value of o.ChatReactionAdded and o.ChatReactionRemovedEvent, written from their calls. */
public final class ReactionCountProperty {
    private final int value;

    public ReactionCountProperty(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null and other types, so equals never throws.
        return other instanceof ReactionCountProperty && this.value == ((ReactionCountProperty) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
