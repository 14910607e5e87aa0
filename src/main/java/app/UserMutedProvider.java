/*
 * Wraps one boolean, read through getIsUserMuted, so instances compare, hash and print by that
 * flag alone.
 */
package app;

/** The "isUserMuted" value of app.ChatOpenedEvent, written from its call. */
public final class UserMutedProvider {
    private final boolean value;

    public UserMutedProvider(boolean value) {
        this.value = value;
    }

    public boolean getIsUserMuted() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserMutedProvider && this.value == ((UserMutedProvider) other).value;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, as equals requires.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
