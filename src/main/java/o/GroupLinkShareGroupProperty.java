/*
 * Wraps one nullable string, so that equality, hashing and text all follow that string.
 */
package o;

import java.util.Objects;

/** The "group" value of the GroupLinkShareInitiated event (o.GroupLinkShareInitiatedEvent), written from the calls. */
public final class GroupLinkShareGroupProperty {
    private final String value;

    /**
     * No null check is made here, so the value may be null.
     */
    public GroupLinkShareGroupProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupLinkShareGroupProperty && Objects.equals(this.value, ((GroupLinkShareGroupProperty) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null value, which keeps hashing consistent with equals.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
