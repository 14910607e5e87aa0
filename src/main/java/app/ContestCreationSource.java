/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * that string.
 */
package app;

import java.util.Objects;

/** The "Contestcreationsource" value of app.ContestInvitesSentEvent, written from its call. */
public final class ContestCreationSource {
    private final String value;

    public ContestCreationSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values are equal.
        return other instanceof ContestCreationSource && Objects.equals(this.value, ((ContestCreationSource) other).value);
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
