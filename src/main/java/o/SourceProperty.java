/*
 * Immutable string wrapper compared by value; value() and getValue() return the same field, and a
 * null value is accepted throughout.
 */
package o;

import java.util.Objects;

/** The "source" value of o.ChatReactionAdded, o.ChatReactionRemovedEvent and o.ConfirmationPopupEvent, written from their calls. */
public final class SourceProperty {
    private final String value;

    public SourceProperty(String value) {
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
        // Objects.equals treats two null values as equal, and hashCode uses Objects.hashCode,
        // which gives 0 for null, so the two stay consistent.
        return other instanceof SourceProperty && Objects.equals(this.value, ((SourceProperty) other).value);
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
