/*
 * Wraps one string fixed at construction; equality and hash follow it through Objects, so a null
 * flow is accepted and two nulls compare equal.
 */
package app;

import java.util.Objects;

/** The "flow" value of app.ContestInvitesSentEvent, written from its call. */
public final class InviteFlow {
    private final String value;

    public InviteFlow(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InviteFlow && Objects.equals(this.value, ((InviteFlow) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null flow prints as "null".
        return String.valueOf(this.value);
    }
}
