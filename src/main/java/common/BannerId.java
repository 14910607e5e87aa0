/*
 * Wraps a non-null string so that it compares, hashes and prints by its value.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

public final class BannerId
{
    private final String value;
    
    public BannerId(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality looks only at the wrapped string, and hashCode uses the same string, so equal
        // ids always hash alike.
        return this == o || (o instanceof BannerId && Intrinsics.areEqual((Object)this.value, (Object)((BannerId)o).value));
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // A value of abc prints as _Banner_Id_String_(value=abc).
        sb.append("_Banner_Id_String_(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
