/*
 * Wraps a required string, with equality, hashing and toString based on that string alone; the
 * constructor's null check is what lets hashCode call value.hashCode() without a guard.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ResultString {
    private final String value;

    public ResultString(String value) {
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
        if (!(obj instanceof ResultString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ResultString) obj).value)) {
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
        StringBuilder stringBuilder = new StringBuilder();
        // The toString label is fixed text and does not follow the class name.
        stringBuilder.append("_Result_String(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
