/*
 * Holds one boolean fixed at construction, read through getHasProfilePicture; equality, hash and
 * the "true" or "false" text all follow it.
 */
package app;

/** The "hasprofilepicture" value of app.ChatOpenedEvent, written from its call. */
public final class ProfilePictureProvider {
    private final boolean value;

    public ProfilePictureProvider(boolean value) {
        this.value = value;
    }

    public boolean getHasProfilePicture() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type fails the instanceof test and is unequal.
        return other instanceof ProfilePictureProvider && this.value == ((ProfilePictureProvider) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
