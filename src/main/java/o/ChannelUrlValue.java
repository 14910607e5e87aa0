/*
 * Immutable holder of one String, read through getValue. Equality, hashing and text all come from
 * that string, null included.
 */
package o;

import java.util.Objects;

/** The "channelUrl" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class ChannelUrlValue {
    private final String value;

    public ChannelUrlValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, so equals(null) returns false without touching
        // the value.
        return other instanceof ChannelUrlValue && Objects.equals(this.value, ((ChannelUrlValue) other).value);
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
