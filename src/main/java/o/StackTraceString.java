/*
 * Typed wrapper around one non-null string, so a stack-trace text cannot be passed where another
 * string type is expected. Equality and hash follow the wrapped value alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StackTraceString {
    private final String value;

    public StackTraceString(String value) {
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
        if (!(other instanceof StackTraceString)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((StackTraceString) other).value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The label differs from the class name, so log output shows "_Stack_Trace_String_".
        return "_Stack_Trace_String_(value=" + this.value + ')';
    }
}
