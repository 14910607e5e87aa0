/*
 * Wraps one string, possibly null, read through getValue; equality, hash and text follow that
 * string alone.
 */
package app;

import java.util.Objects;

/** The "TabSelected" value of app.MessageCtaClicked, written from its call. */
public final class TabSelected {
    private final String value;

    public TabSelected(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // False for null or another type, while two wrappers of null are equal.
        return other instanceof TabSelected && Objects.equals(this.value, ((TabSelected) other).value);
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
