/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * that string.
 */
package app;

import java.util.Objects;

/** The "failureStacktrace" value that app.DrsCodepushFailedEvent sends. */
public final class CodepushFailureStacktrace {
    private final String value;

    public CodepushFailureStacktrace(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and is unequal; two null values are equal via
        // Objects.equals.
        return other instanceof CodepushFailureStacktrace && Objects.equals(this.value, ((CodepushFailureStacktrace) other).value);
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
