/*
 * Wraps one URL string fixed at construction; equality and hash follow it through Objects, so a
 * null value is accepted and two nulls compare equal.
 */
package app;

import java.util.Objects;

/** The "channelUrl" value of app.ContestInvitesSentEvent, written from its call. */
public final class InviteChannelUrl {
    private final String value;

    public InviteChannelUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InviteChannelUrl && Objects.equals(this.value, ((InviteChannelUrl) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
