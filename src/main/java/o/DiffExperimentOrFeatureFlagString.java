/*
 * Wraps one non-null string as its own type. Equality and hash code depend only on that string, so
 * two instances with the same text are equal and hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class DiffExperimentOrFeatureFlagString {
    private final String value;

    public DiffExperimentOrFeatureFlagString(String str) {
        // A null value throws here, before the field is set.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffExperimentOrFeatureFlagString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((DiffExperimentOrFeatureFlagString) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // Prints the raw value inside a fixed prefix and parentheses.
        return "_Diff_experiment_or_feature_flag_String(value=" + this.value + ')';
    }
}
