/*
 * Immutable wrapper around one string that compares, hashes and prints as that string, so two
 * instances holding the same text are equal, and so are two holding null.
 */
package o;

import java.util.Objects;

/** The "connectionStatus" value that o.UnfollowButtonClickedEvent sends. */
public final class UnfollowConnectionStatus {
    private final String value;

    public UnfollowConnectionStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnfollowConnectionStatus)) {
            return false;
        }
        UnfollowConnectionStatus other = (UnfollowConnectionStatus) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing, so toString
        // never fails.
        return String.valueOf(this.value);
    }
}
