/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "failureReason" value that app.DrsCodepushFailedEvent sends. */
public final class CodepushFailureReason {
    private final String value;

    public CodepushFailureReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values are equal.
        return other instanceof CodepushFailureReason && Objects.equals(this.value, ((CodepushFailureReason) other).value);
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
