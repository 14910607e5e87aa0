/*
 * Wraps one string, possibly null, so instances compare, hash and print by that string alone.
 */
package app;

import java.util.Objects;

/** The "deviceSupportedArch" value of the "SplitAppInfo" event (app.SplitAppInfo). */
public final class SupportedArchInfo {
    private final String value;

    public SupportedArchInfo(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check is a shortcut, and its result matches the field comparison below.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; no subclass can occur
        // because the class is final.
        if (!(obj instanceof SupportedArchInfo)) {
            return false;
        }
        SupportedArchInfo other = (SupportedArchInfo) obj;
        // Two wrappers of null are equal, and a null value never throws.
        return Objects.equals(this.value, other.value);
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
