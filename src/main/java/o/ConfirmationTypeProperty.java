/*
 * Wraps a nullable string as a value type, comparing and hashing by that string and printing it,
 * or "null".
 */
package o;

import java.util.Objects;

/** The "confirmation_type" value of o.ConfirmationPopupEvent, written from its call. */
public final class ConfirmationTypeProperty {
    private final String value;

    public ConfirmationTypeProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and returns false, while two wrappers of null compare
        // equal.
        return other instanceof ConfirmationTypeProperty && Objects.equals(this.value, ((ConfirmationTypeProperty) other).value);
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
