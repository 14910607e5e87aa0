/*
 * Holds one boolean fixed at construction and compares, hashes and prints by it alone.
 */
package app;

/** The "isAdmin" value of app.ChatOpenedEvent and app.SearchTagSelectedEvent, written from their calls. */
public final class IsAdminValue {
    private final boolean value;

    public IsAdminValue(boolean value) {
        this.value = value;
    }

    /**
     * getIsAdmin and getValue return the same field, so either name reads the one flag.
     */
    public boolean getIsAdmin() {
        return this.value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IsAdminValue && this.value == ((IsAdminValue) other).value;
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
