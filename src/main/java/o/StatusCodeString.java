/*
 * Typed wrapper around one non-null string for a status-code text. Equality and hash follow the
 * wrapped value alone, so two wrappers of the same text are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StatusCodeString {
    private final String value;

    public StatusCodeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusCodeString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((StatusCodeString) other).value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The label differs from the class name, so log output shows "_Status_Code_String_".
        return "_Status_Code_String_(value=" + this.value + ')';
    }
}
