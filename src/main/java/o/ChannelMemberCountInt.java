/*
 * Holds one int immutably. valueOf and getValue return it unchanged, and equals, hashCode and
 * toString depend on it alone.
 */
package o;

/** The "channel_member_count" value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...), written from their calls. */
public final class ChannelMemberCountInt {
    private final int value;

    public ChannelMemberCountInt(int value) {
        this.value = value;
    }

    public int valueOf() {
        return this.value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelMemberCountInt && this.value == ((ChannelMemberCountInt) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
