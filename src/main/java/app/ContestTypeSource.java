/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "source" value of app.CreateContestTypeSelectedEvent, written from its call. */
public final class ContestTypeSource {
    private final String value;

    public ContestTypeSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values count as equal.
        return other instanceof ContestTypeSource && Objects.equals(this.value, ((ContestTypeSource) other).value);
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
