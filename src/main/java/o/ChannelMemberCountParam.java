/*
 * Immutable wrapper of one int count, read through getChannelMemberCount. Equality, hash and text
 * all come from that int.
 */
package o;

/** The "channel_member_count" value of o.MessageSendingFailedData, written from its call. */
public final class ChannelMemberCountParam {
    private final int value;

    public ChannelMemberCountParam(int value) {
        this.value = value;
    }

    public int getChannelMemberCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelMemberCountParam && this.value == ((ChannelMemberCountParam) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the bare number: a count of 0 becomes "0", with no class name or field label.
        return String.valueOf(this.value);
    }
}
