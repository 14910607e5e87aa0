/*
 * Immutable wrapper of one String, read through getUrl. Equality and hashing go through
 * java.util.Objects, so a null value is allowed.
 */
package o;

import java.util.Objects;

/** The channel URL of o.ChatReactionLongPressEvent, o.ChatReactionSelectedEvent and o.MediaSelectorOpenedEvent, written from their calls. */
public final class ChannelRef {
    private final String value;

    public ChannelRef(String value) {
        this.value = value;
    }

    public String getUrl() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelRef && Objects.equals(this.value, ((ChannelRef) other).value);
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
