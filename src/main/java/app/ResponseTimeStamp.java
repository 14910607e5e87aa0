/*
 * Immutable value wrapper around a non-null string. The constructor rejects null, and two
 * instances are equal exactly when their strings are equal. The hash is the string's hash, and
 * toString shows the value inside a fixed label.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseTimeStamp {
    private final String value;

    public ResponseTimeStamp(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTimeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ResponseTimeStamp) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Response_Time_Stamp_String__(value=" + this.value + ')';
    }
}
