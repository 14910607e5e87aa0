/*
 * Wraps one boolean with value equality; instances with the same flag are equal, hash alike, and
 * print as plain "true" or "false".
 */
package o;

/** The "isDm" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class IsDmValue {
    private final boolean value;

    public IsDmValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the flag; null or another type gives false.
        return other instanceof IsDmValue && this.value == ((IsDmValue) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
