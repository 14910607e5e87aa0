/*
 * Wraps one String as an immutable value compared by content through Objects, so null is accepted;
 * getValue and value both return the same field.
 */
package app;

import java.util.Objects;

/** The "selection" value of app.MessageReportedEvent, written from its call. */
public final class Selection {
    private final String value;

    public Selection(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Selection && Objects.equals(this.value, ((Selection) other).value);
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
