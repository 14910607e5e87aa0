/*
 * Wraps one string that may be null, fixed at construction; equality and hash compare the strings
 * through Objects, so two nulls are equal.
 */
package app;

import java.util.Objects;

/** The "media_type" value of app.SearchTagSelectedEvent, written from its call. */
public final class MediaType {
    private final String value;

    public MediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && Objects.equals(this.value, ((MediaType) other).value);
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
