/*
 * Holds either a value or an error. Each constructor sets one field and leaves the other null.
 * Errors are compared and hashed by their toString text instead of by object identity.
 */
package o;

import java.util.Arrays;

public final class SessionEvent<V> {
    private final Throwable error;
    private final V value;

    public SessionEvent(V value2) {
        this.value = value2;
        this.error = null;
    }

    public SessionEvent(Throwable error2) {
        this.error = error2;
        this.value = null;
    }

    public final V getValue() {
        return this.value;
    }

    public final Throwable getError() {
        return this.error;
    }

    /**
     * Two events match when this value is non-null and equals the other's value, or when both
     * errors are non-null and their toString texts are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent otherEvent = (SessionEvent) obj;
        if (getValue() != null && getValue().equals(otherEvent.getValue())) {
            return true;
        }
        if (getError() != null && otherEvent.getError() != null) {
            return getError().toString().equals(otherEvent.getError().toString());
        }
        return false;
    }

    public int hashCode() {
        // Hashes the error's text, so two exceptions of the same class with the same message hash
        // alike, which matches how equals compares errors.
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
