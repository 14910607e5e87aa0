/*
 * Non-null String wrapper whose equality, hashing and identity all follow the wrapped string; the
 * constructor rejects null and the value cannot change afterwards.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ManufacturerString {
    private final String value;

    public ManufacturerString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ManufacturerString) && Intrinsics.areEqual(this.value, ((ManufacturerString) obj).value);
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Manufacturer_String(value=" + this.value + ')';
    }
}
