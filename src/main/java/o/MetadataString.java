/*
 * Wraps a non-null string as a value type. Equality and hash code follow the wrapped string, and
 * toString shows it inside a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataString {
    private final String value;

    public MetadataString(String value) {
        // A null value throws at construction, so hashCode can call value.hashCode without a null
        // check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MetadataString) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("_Attribution_Metadata_String_(value=").append(this.value).append(')').toString();
    }
}
