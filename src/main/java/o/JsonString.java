/*
 * Holds a non-null string. Two instances are equal when their values are equal, and hashCode uses
 * the value's hash.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class JsonString {
    private final String value;

    public JsonString(String value) {
        // Throws at construction when value is null, so equals and hashCode never meet a null
        // value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((JsonString) other).value)) {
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
        // Prints the value inside a fixed prefix; for example, abc gives _Json_String(value=abc).
        return "_Json_String(value=" + this.value + ')';
    }
}
