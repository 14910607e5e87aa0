/*
 * Wraps one non-null String. Two instances are equal, and hash alike, exactly when their values
 * are equal, and toString shows the value inside the label _Mode_String.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final
class ModeString {
    private final String value;

    public ModeString(String value) {
        // Null is rejected here, which lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModeString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ModeString) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Mode_String(value=" + this.value + ')';
    }
}
