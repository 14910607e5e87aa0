/*
 * Holds one string fixed at construction, possibly null; getContestId, equals, hashCode and
 * toString read only it.
 */
package app;

import java.util.Objects;

/** The "contestId" value of app.ChatOpenedEvent, written from its call. */
public final class ContestIdProvider {
    private final String value;

    public ContestIdProvider(String value) {
        this.value = value;
    }

    public String getContestId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values count as equal.
        return other instanceof ContestIdProvider && Objects.equals(this.value, ((ContestIdProvider) other).value);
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
