/*
 * Immutable wrapper for a single required string, compared and hashed by that string; a null value
 * is rejected at construction, which is why hashCode needs no null case.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RoundStatusString {
    private final String value;

    public RoundStatusString(String value) {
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
        // The exact type check means a ResultString holding the same text is not equal to this
        // one.
        if (!(obj instanceof RoundStatusString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((RoundStatusString) obj).value)) {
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
        stringBuilder.append("_Round_Status_String_(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
