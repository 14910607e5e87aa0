/*
 * Wraps a non-null string with value-based equality, hashing and a tagged text form. Instances are
 * equal when their strings are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSelection {
    private final String value;

    public FilterSelection(String str) {
        // Rejects null at construction, which lets hashCode call value.hashCode without a null
        // check.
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
        if (!(obj instanceof FilterSelection)) {
            return false;
        }
        FilterSelection filterSelection = (FilterSelection) obj;
        // Compares the strings with content equality rather than reference identity.
        return Intrinsics.areEqual(this.value, filterSelection.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * For a value of abc this yields _Filter_Selection_String_(value=abc).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("_Filter_Selection_String_");
        sb.append("(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
