/*
 * Wraps a non-null string as an immutable value. Equality and hash defer to the string's contents,
 * so wrappers built from equal strings are interchangeable as keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintString {
    private final String value;

    public FingerprintString(String str) {
        // Null is rejected here, which lets hashCode call the string without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FingerprintString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FingerprintString) obj).value)) {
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
        return "_Fingerprint_String(value=" + this.value + ')';
    }
}
