/*
 * Immutable wrapper around a single non-null string. Two instances are equal when their strings
 * are equal, the hash is taken from the string, and toString prints the value inside a fixed
 * label.
 */
package o;

public final class RequestedValue {
    private final String value;
    public RequestedValue(String value) {
        // Enforcing non-null here lets hashCode call value.hashCode() without a check.
        ObjectsUtil.requireNonNull(value, "value");
        this.value  = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestedValue)) {
            return false;
        } else {
            RequestedValue that = (RequestedValue)other;
            // Strings are compared with ObjectChecks.areEqual, which keeps equality consistent
            // with hashCode, since both depend only on value.
            if (!(ObjectChecks.areEqual(this.value, that.value))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Requested_Value_String_(" + "value=" + this.value + ')';
    }
}
