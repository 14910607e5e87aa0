/*
 * Boxes one boolean as a value object; two flags are equal exactly when their booleans match.
 */
package app;

/** The "isAdmin" value of app.MediaTypeSelectedEvent, written from its call. */
public final class AdminFlag {
    private final boolean value;

    public AdminFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdminFlag && this.value == ((AdminFlag) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints true or false.
        return String.valueOf(this.value);
    }
}
