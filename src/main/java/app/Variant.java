/*
 * Wraps one string, possibly null, so instances compare, hash and print by that string alone.
 */
package app;

import java.util.Objects;

/** The "variant" value that app.OtpError sends. */
public final class Variant {
    private final String value;

    public Variant(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // False for null or another type, while two wrappers of null are equal.
        return other instanceof Variant && Objects.equals(this.value, ((Variant) other).value);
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
