/*
 * Value wrapper around a non-null fingerprint string. Equality, hash and string form all depend
 * only on that string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceFingerprint {

    private final String value;

    public DeviceFingerprint(String value) {
        // Null is rejected at construction, so equals and hashCode can use value without a null
        // check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof DeviceFingerprint))
            return false;

        DeviceFingerprint fp = (DeviceFingerprint) object;
        if (!Intrinsics.areEqual((Object) this.value, (Object) fp.value))
            return false;

        return true;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return new StringBuilder("_Device_Fingerprint_String_(value=").append(value).append(')').toString();
    }
}
