/*
 * Immutable wrapper around one non-null String: the constructor's Kotlin parameter check throws on
 * null, equality and hash come from the string, and toString adds a label, so "x" prints as
 * _Description_String(value=x).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class PluggerLogDescription {
    private final String value;

    public PluggerLogDescription(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerLogDescription)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((PluggerLogDescription) obj).value);
    }

    @Override
    public final int hashCode() {
        // Needs no null check: the constructor already refused a null value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Description_String(value=" + this.value + ')';
    }
}
