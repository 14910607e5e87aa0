/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "contestId" value of app.ContestInvitesSentEvent, written from its call. */
public final class ContestId {
    private final String value;

    public ContestId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and is unequal; two null values are equal.
        return other instanceof ContestId && Objects.equals(this.value, ((ContestId) other).value);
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
