/*
 * Holds one boolean fixed at construction and compares, hashes and prints by it alone, so two
 * instances from the same flag are equal.
 */
package app;

/** The "isAdmin" value of app.MessageCtaClicked and app.MessageReportedEvent, written from their calls. */
public final class IsAdmin {
    private final boolean value;

    public IsAdmin(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IsAdmin && this.value == ((IsAdmin) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints "true" or "false".
        return String.valueOf(this.value);
    }
}
