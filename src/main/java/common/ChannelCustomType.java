/*
 * Wraps one string, possibly null, as an immutable value: equality and hash follow the string, and
 * toString prints it, giving "null" for a null value.
 */
package common;

import java.util.Objects;

/** The "channel_custom_type" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class ChannelCustomType {
    private final String value;

    public ChannelCustomType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances holding null also count as equal.
        return other instanceof ChannelCustomType && Objects.equals(this.value, ((ChannelCustomType) other).value);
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
