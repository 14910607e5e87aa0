/*
 * Wraps one contest-type String as an immutable value compared by content; a null value is
 * accepted, equals another null-valued instance, hashes to 0 and prints as "null".
 */
package app;

import java.util.Objects;

/** The "type" value of app.CreateContestTypeSelectedEvent, written from its call. */
public final class SelectedContestType {
    private final String value;

    public SelectedContestType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedContestType && Objects.equals(this.value, ((SelectedContestType) other).value);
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
