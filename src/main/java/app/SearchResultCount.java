/*
 * Wraps one int result count as an immutable value; equality compares the ints, the hash is the
 * int itself, and toString prints the number, so 12 becomes "12".
 */
package app;

/** The "search_result_count" value of app.SearchTagSelectedEvent, written from its call. */
public final class SearchResultCount {
    private final int value;

    public SearchResultCount(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchResultCount && this.value == ((SearchResultCount) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
