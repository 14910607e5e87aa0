/*
 * Wraps a string in an immutable value type whose equality, hash code and text form all come from
 * that string.
 */
package core;
import kotlin.jvm.internal.Intrinsics;

public final class HardwareString {
    private final String value;

    public HardwareString(String value) {
        // Throws at construction on null, which is why hashCode can call value.hashCode without
        // checking.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HardwareString && Intrinsics.areEqual((Object) this.value, (Object) ((HardwareString) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Hardware_String(value=" + this.value + ")";
    }
}
