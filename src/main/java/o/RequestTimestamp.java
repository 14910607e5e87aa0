/*
 * Holds a request timestamp as an unparsed, non-null string in a value type; two instances are
 * equal when their strings are equal, and the hash is the string's hash.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RequestTimestamp {
    private final String value;

    public RequestTimestamp(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RequestTimestamp && Intrinsics.areEqual((Object) this.value, (Object) ((RequestTimestamp) o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Request_Time_Stamp_String__(value=" + this.value + ')';
    }
}
