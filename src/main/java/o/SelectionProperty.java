/*
 * Wraps one string that may be null. value and getValue return the same field, and equality, hash
 * and text follow that string, with null equal to null and printed as "null".
 */
package o;

import java.util.Objects;

/** The "selection" value of o.ConfirmationPopupEvent, written from its call. */
public final class SelectionProperty {
    private final String value;

    public SelectionProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionProperty && Objects.equals(this.value, ((SelectionProperty) other).value);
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
