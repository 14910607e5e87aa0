/*
 * Wraps one boolean with value-based equality, hashing and a tagged text form. Two instances are
 * equal when their values match.
 */
package o;

public final class ConfirmedBoolean {
    private final boolean value;

    public ConfirmedBoolean(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmedBoolean)) {
            return false;
        }
        ConfirmedBoolean confirmedBoolean = (ConfirmedBoolean) obj;
        if (this.value != confirmedBoolean.value) {
            return false;
        }
        return true;
    }

    /**
     * Yields 1 for true and 0 for false, consistent with equals since equal values always give the
     * same hash.
     */
    public final int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    /**
     * Produces text such as _Is_Confirmed_Boolean_(value=true).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("_Is_Confirmed_Boolean_");
        sb.append("(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
