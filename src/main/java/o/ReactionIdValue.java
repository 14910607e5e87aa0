/*
 * Holds one possibly null string as a value object: equality and hash follow the string through
 * Objects, so a null value hashes to 0 and equals another null one.
 */
package o;

import java.util.Objects;

/** The "reactionId" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class ReactionIdValue {
    private final String value;

    public ReactionIdValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReactionIdValue && Objects.equals(this.value, ((ReactionIdValue) other).value);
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
