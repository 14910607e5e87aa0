/*
 * Wraps one string fixed at construction; equality and hash follow it through Objects, so a null
 * value is accepted and two nulls compare equal.
 */
package app;

import java.util.Objects;

/** The "group" value of app.PhonebookSyncComplete, written from its call. */
public final class Group {
    private final String value;

    public Group(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Group && Objects.equals(this.value, ((Group) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
