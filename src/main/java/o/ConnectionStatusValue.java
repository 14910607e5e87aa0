/*
 * Holds one string, possibly null, as a value whose equality, hash and text come from that string.
 */
package o;

import java.util.Objects;

/** The "connectionStatus" value that o.RestrictUnfollowEvent sends. */
public final class ConnectionStatusValue {
    private final String value;

    public ConnectionStatusValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Wrappers holding null equal each other, and a null or other-typed argument fails the
        // instanceof check.
        return other instanceof ConnectionStatusValue && Objects.equals(this.value, ((ConnectionStatusValue) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
