/*
 * Wraps one nullable string and compares, hashes and prints by that string alone.
 */
package o;

import java.util.Objects;

/** The "giphy_media_id" value of o.MediaAutoPlayTriggeredEvent, written from the calls. */
public final class GiphyMediaId {
    private final String value;

    public GiphyMediaId(String value) {
        this.value = value;
    }

    public String get() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances that both hold null are equal, because Objects.equals treats a pair of
        // nulls as equal.
        return other instanceof GiphyMediaId && Objects.equals(this.value, ((GiphyMediaId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as the text "null".
        return String.valueOf(this.value);
    }
}
