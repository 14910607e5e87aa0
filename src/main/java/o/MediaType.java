/*
 * Wraps one string that may be null; get and getValue both return it, and equals and hashCode go
 * through the null-tolerant Objects helpers.
 */
package o;

import java.util.Objects;

/** The "media_type" value of o.MediaAutoPlayTriggeredEvent and o.MessageReplyInitiated, written from the calls. */
public final class MediaType {
    private final String value;

    public MediaType(String value) {
        this.value = value;
    }

    public String get() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && Objects.equals(this.value, ((MediaType) other).value);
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
