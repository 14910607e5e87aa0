/*
 * Wraps one String as an immutable value: equality and hash go by the string's content through
 * Objects, so a null value is accepted and toString then returns "null".
 */
package app;

import java.util.Objects;

/** The "search_type" value of app.SearchTagSelectedEvent, written from its call. */
public final class SearchType {
    private final String value;

    public SearchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchType && Objects.equals(this.value, ((SearchType) other).value);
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
