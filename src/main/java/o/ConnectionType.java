/*
 * Wraps a possibly null string as a value, with equality and hash by content and toString giving
 * the string or "null".
 */
package o;

import java.util.Objects;

/** The "connectionType" value that o.AppCreatedEvent/o.AppLaunchedEvent sends. */
public final class ConnectionType {
    private final String value;

    public ConnectionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null-safe: two wrappers of null are equal, and a null argument returns false through
        // instanceof.
        return other instanceof ConnectionType && Objects.equals(this.value, ((ConnectionType) other).value);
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
