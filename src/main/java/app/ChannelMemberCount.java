package app;

/** The "channel_member_count" value of the chat events of package app, written from their calls. */
public final class ChannelMemberCount {
    private final int value;

    public ChannelMemberCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelMemberCount && this.value == ((ChannelMemberCount) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
