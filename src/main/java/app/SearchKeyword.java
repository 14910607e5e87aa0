/*
 * Wraps one keyword String as an immutable value compared by content; Objects.equals and
 * Objects.hashCode accept a null keyword, equal only to another null one and hashed to 0.
 */
package app;

import java.util.Objects;

/** The "search_keyword" value of app.SearchTagSelectedEvent, written from its call. */
public final class SearchKeyword {
    private final String value;

    public SearchKeyword(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchKeyword && Objects.equals(this.value, ((SearchKeyword) other).value);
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
