/*
 * Wraps a non-null string so that two instances are equal, and hash alike, exactly when their
 * strings are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class FailurePointString {
    private final String value;

    public FailurePointString(String str) {
        // Rejecting null here is what lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailurePointString)) {
            return false;
        }
        FailurePointString failurePointString = (FailurePointString) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) failurePointString.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The string is printed as is, with no quoting or escaping.
        return "_Failure_Point_String_(value=" + this.value + ')';
    }
}
