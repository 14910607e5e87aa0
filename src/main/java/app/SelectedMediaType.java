/*
 * Wraps one media-type String as an immutable value compared by content; a null value is accepted,
 * equals another null-valued instance, hashes to 0 and prints as "null".
 */
package app;

import java.util.Objects;

/** The "media_type" value of app.MediaTypeSelectedEvent, written from its call. */
public final class SelectedMediaType {
    private final String value;

    public SelectedMediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedMediaType && Objects.equals(this.value, ((SelectedMediaType) other).value);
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
