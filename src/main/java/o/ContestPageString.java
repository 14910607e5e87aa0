/*
 * Immutable wrapper around a non-null String with value equality. equals and hashCode defer to the
 * wrapped string, and toString gives, for value "abc", "_Contest_Page_String_(value=abc)".
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ContestPageString {
    private final String value;

    public ContestPageString(final String value) {
        super();
        // Null is rejected here, which lets hashCode call value.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof ContestPageString)) {
            return false;
        }
        final ContestPageString contestPageString = (ContestPageString)o;
        return Intrinsics.areEqual((Object)this.value, (Object)contestPageString.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("_Contest_Page_String_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
