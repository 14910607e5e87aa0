/*
 * Holds one boolean, set once in the constructor; equality, hashing and text all come from that
 * boolean alone.
 */
package app;

/** The "isDream11URL" value of app.UrlClicked, written from its call. */
public final class IsAppUrl {
    private final boolean value;

    public IsAppUrl(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type fails the instanceof test, so it is never equal.
        return other instanceof IsAppUrl && this.value == ((IsAppUrl) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
