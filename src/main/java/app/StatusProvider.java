/*
 * Wraps one string, possibly null, read through getStatus; equality, hash and text follow that
 * string alone.
 */
package app;

import java.util.Objects;

/** The "status" value of app.ChatOpenedEvent, written from its call. */
public final class StatusProvider {
    private final String value;

    public StatusProvider(String value) {
        this.value = value;
    }

    public String getStatus() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusProvider && Objects.equals(this.value, ((StatusProvider) other).value);
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null value.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
