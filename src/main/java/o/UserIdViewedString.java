/*
 * Wraps one non-null string as its own type. Equality and hash code depend only on that string, so
 * equal text gives equal instances.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdViewedString {
    private final String value;

    public UserIdViewedString(String str) {
        // A null value throws here, before the field is set.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdViewedString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((UserIdViewedString) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // Prints the raw value inside a fixed prefix and parentheses.
        return "_Useridviewed_String(value=" + this.value + ')';
    }
}
