/*
 * Wraps one String, which may be null, as its own type. equals, hashCode and toString all come
 * from that String alone.
 */
package o;

import java.util.Objects;

/** The "group" value of o.ConfirmationPopupEvent, written from its call. */
public final class GroupProperty {
    private final String value;

    public GroupProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupProperty && Objects.equals(this.value, ((GroupProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
