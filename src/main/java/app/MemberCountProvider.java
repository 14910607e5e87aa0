/*
 * Holds one int count fixed at construction; instances with the same count are equal, hash the
 * same and print as that number.
 */
package app;

/** The "channel_member_count" value of app.ChatOpenedEvent, written from its call. */
public final class MemberCountProvider {
    private final int value;

    public MemberCountProvider(int value) {
        this.value = value;
    }

    public int getMemberCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type fails instanceof and is unequal.
        return other instanceof MemberCountProvider && this.value == ((MemberCountProvider) other).value;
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
