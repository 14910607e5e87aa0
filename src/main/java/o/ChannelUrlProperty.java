/*
 * Holds one String immutably and exposes it through value(). A null string is stored as given.
 */
package o;

import java.util.Objects;

/** The "channelUrl" value of o.ChatReactionAdded, o.ChatReactionRemovedEvent and o.ConfirmationPopupEvent, written from their calls. */
public final class ChannelUrlProperty {
    private final String value;

    public ChannelUrlProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // With Objects.equals, two holders of null are equal, and a null beside a non-null value
        // is unequal.
        return other instanceof ChannelUrlProperty && Objects.equals(this.value, ((ChannelUrlProperty) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
