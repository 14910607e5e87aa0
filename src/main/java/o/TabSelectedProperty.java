/*
 * Wraps one string, which may be null, as a value object. Two instances are equal when their
 * strings are, and it prints as the bare string.
 */
package o;

import java.util.Objects;

/** The "TabSelected" value of o.ConfirmationPopupEvent, written from its call. */
public final class TabSelectedProperty {
    private final String value;

    public TabSelectedProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TabSelectedProperty && Objects.equals(this.value, ((TabSelectedProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
