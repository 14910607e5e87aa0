/*
 * Wraps one string, possibly null; getValue and value return the same field, and equality, hash
 * and text follow that string alone.
 */
package app;

import java.util.Objects;

/** The "source" value that app.OtpError and app.UrlClicked send. */
public final class Source {
    private final String value;

    public Source(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Source && Objects.equals(this.value, ((Source) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as the text "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
