/*
 * Wraps one non-null string so that equality, hashing and printing all follow the string's
 * contents.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class AppInitTimeString {
    private final String value;

    public AppInitTimeString(String value) {
        // Throws at construction when value is null, so hashCode can call value.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInitTimeString)) {
            return false;
        }
        AppInitTimeString appInitTimeString = (AppInitTimeString) other;
        return Intrinsics.areEqual((Object) this.value, (Object) appInitTimeString.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // The label text appears only in toString output and plays no part in equality.
        return "_App_Init_Time_String__(value=" + this.value + ')';
    }
}
