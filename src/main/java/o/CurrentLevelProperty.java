/*
 * Wraps one string; equality, hash and text all come from it, so two instances holding equal
 * strings, or both null, are equal.
 */
package o;

import java.util.Objects;

/** The "current_level" value of o.ConfirmationPopupEvent, written from its call. */
public final class CurrentLevelProperty {
    private final String value;

    public CurrentLevelProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CurrentLevelProperty && Objects.equals(this.value, ((CurrentLevelProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
