/*
 * Wraps one string, possibly null, as an immutable value compared by content: instances with equal
 * strings are equal and hash alike, and toString prints the string.
 */
package common;

import java.util.Objects;

/** The "channelUrl" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class ChannelUrl {
    private final String value;

    public ChannelUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two null values are also equal here.
        return other instanceof ChannelUrl && Objects.equals(this.value, ((ChannelUrl) other).value);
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
