/*
 * Wraps one string as a value type: equality, hash and text all follow the wrapped string, and
 * null is allowed.
 */
package o;

import java.util.Objects;

/** The "message" value of the "DevLogEvent" event (o.DevLogEvent). */
public final class DevLogMessage {
    private final String value;

    public DevLogMessage(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevLogMessage)) {
            return false;
        }
        DevLogMessage other = (DevLogMessage) obj;
        // Objects.equals treats two nulls as equal, so two messages wrapping null are equal.
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null", so printing never throws.
        return String.valueOf(this.value);
    }
}
