/*
 * Wraps one String, possibly null, as an immutable value: equal when the strings are equal (two
 * nulls count as equal), hashed by the string, printed as itself or "null".
 */
package app;

import java.util.Objects;

/** The "screenName" value of app.MessageCtaClicked, written from its call. */
public final class ScreenName {
    private final String value;

    public ScreenName(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenName && Objects.equals(this.value, ((ScreenName) other).value);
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
