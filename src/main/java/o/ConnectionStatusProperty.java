/*
 * Wraps one nullable string as a value, with equality and hash taken from it and toString
 * returning it or "null".
 */
package o;

import java.util.Objects;

/** The "connectionStatus" value of o.ConfirmationPopupEvent, written from its call. */
public final class ConnectionStatusProperty {
    private final String value;

    public ConnectionStatusProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes this null-safe: two wrappers of null are equal, and equals(null) is
        // false.
        return other instanceof ConnectionStatusProperty && Objects.equals(this.value, ((ConnectionStatusProperty) other).value);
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
