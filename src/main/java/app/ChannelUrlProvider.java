/*
 * Holds one string fixed at construction, possibly null; getChannelUrl, equals, hashCode and
 * toString all read only that string.
 */
package app;

import java.util.Objects;

/** The "channelUrl" value of app.ChatOpenedEvent, written from its call. */
public final class ChannelUrlProvider {
    private final String value;

    public ChannelUrlProvider(String value) {
        this.value = value;
    }

    public String getChannelUrl() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values count as equal.
        return other instanceof ChannelUrlProvider && Objects.equals(this.value, ((ChannelUrlProvider) other).value);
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
