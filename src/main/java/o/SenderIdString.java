/*
 * Wraps a non-null String with value equality: the constructor rejects null through Intrinsics,
 * equals compares contents, hashCode reuses the string's hash, and toString puts the value inside
 * a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SenderIdString {
    private final String value;

    public SenderIdString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenderIdString)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.value, (Object) ((SenderIdString) obj).value)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public java.lang.String toString() {
        return "_Sender_Id_String_(value=" + this.value + ')';
    }
}
