/*
 * Immutable holder of one int, read back through value(). Two holders are equal exactly when their
 * ints match.
 */
package o;

/** The "channel_member_count" value of o.ConfirmationPopupEvent, written from its call. */
public final class ChannelMemberCountProperty {
    private final int value;

    public ChannelMemberCountProperty(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test keeps the other count wrappers from ever being equal to this one,
        // even with the same number.
        return other instanceof ChannelMemberCountProperty && this.value == ((ChannelMemberCountProperty) other).value;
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
