/*
 * Wrapper around a String that may be null. Equality uses the null-aware Intrinsics.areEqual, and
 * hashCode maps null to 0, so two instances holding null are equal and hash the same.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UtmClickIdString {
    
    private String value;

    public final String getValue() {
        return value;
    }

    
    @Override
    public String toString() {
        // String concatenation prints a null value as "null" inside the label.
        return "_Utm_clickid_String(value=" + ((Object) value) + ')';
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UtmClickIdString)) return false;

        UtmClickIdString others = (UtmClickIdString) obj;
        if (!Intrinsics.areEqual((Object) value, (Object) others.value)) return false;
        return true;
    }
}
