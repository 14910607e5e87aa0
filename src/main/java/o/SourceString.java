/*
 * Immutable string wrapper with value equality; getValue and Instrument both return the same
 * stored string, which may be null.
 */
package o;

import java.util.Objects;

/** The "source" value that o.UnfollowButtonClickedEvent and o.RequestIndicatorIconClickedEvent send. */
public final class SourceString {
    private final String value;

    public SourceString(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check is a shortcut; the instanceof test that follows rejects null and
        // other types before the cast.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceString)) {
            return false;
        }
        SourceString other = (SourceString) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the bare value, or the text "null" when the value is null.
        return String.valueOf(this.value);
    }
}
