/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * that string.
 */
package app;

import java.util.Objects;

/** The "channelurl" value of app.CreateContestTypeSelectedEvent, written from its call. */
public final class ContestTypeChannelUrl {
    private final String value;

    public ContestTypeChannelUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values are equal.
        return other instanceof ContestTypeChannelUrl && Objects.equals(this.value, ((ContestTypeChannelUrl) other).value);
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
