/*
 * Wraps one possibly null string with value equality: two instances match when their strings
 * match, null matching null, and their hashes agree.
 */
package o;

import java.util.Objects;

/** The "flow" value of o.ConfirmationPopupEvent, written from its call. */
public final class FlowProperty {
    private final String value;

    public FlowProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlowProperty && Objects.equals(this.value, ((FlowProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf prints a null value as the text null instead of throwing.
        return String.valueOf(this.value);
    }
}
