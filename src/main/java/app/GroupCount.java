/*
 * Wraps one int fixed at construction; equality, hashing and text follow that number alone.
 */
package app;

/** The "noOfGroups" value of app.ContestInvitesSentEvent, written from its call. */
public final class GroupCount {
    private final int value;

    public GroupCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupCount && this.value == ((GroupCount) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
