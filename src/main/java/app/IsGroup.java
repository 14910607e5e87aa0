/*
 * Keeps one boolean fixed at construction; two instances are equal exactly when their booleans
 * match, and then they hash alike.
 */
package app;

/** The "isGroup" value of app.UrlClicked, written from its call. */
public final class IsGroup {
    private final boolean value;

    public IsGroup(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IsGroup && this.value == ((IsGroup) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the flag as "true" or "false".
        return String.valueOf(this.value);
    }
}
