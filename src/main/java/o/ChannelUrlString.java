/*
 * Wraps one String immutably. $values and getValue both return the stored reference, and equals,
 * hashCode and toString follow it alone.
 */
package o;

import java.util.Objects;

/** The "channelUrl" value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...), written from their calls. */
public final class ChannelUrlString {
    private final String value;

    public ChannelUrlString(String value) {
        this.value = value;
    }

    public String $values() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelUrlString && Objects.equals(this.value, ((ChannelUrlString) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null value, so every holder of null lands in the same
        // hash bucket.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
