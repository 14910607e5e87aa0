/*
 * Wraps one int as an immutable value whose equality, hash and text all come from that int. For
 * example, new ChannelMemberCount(3) equals another 3 and prints "3".
 */
package common;

/** The "channel_member_count" value of common.GroupParticipantLeaveInitiated, written from its call. */
public final class ChannelMemberCount {
    private final int value;

    public ChannelMemberCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelMemberCount && this.value == ((ChannelMemberCount) other).value;
    }

    @Override
    public int hashCode() {
        // The hash is the int itself; for 3 it is 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
