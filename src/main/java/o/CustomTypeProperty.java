/*
 * Holds one string that equals and hashCode compare and hash through Objects, so a null value
 * needs no special case.
 */
package o;

import java.util.Objects;

/** The "channel_custom_type" value of o.GroupOpenFailedEvent, written from its call. */
public final class CustomTypeProperty {
    private final String value;

    public CustomTypeProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check gives false for null and for any other class before the cast runs.
        return other instanceof CustomTypeProperty && Objects.equals(this.value, ((CustomTypeProperty) other).value);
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
