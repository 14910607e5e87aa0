/*
 * Immutable wrapper around a non-null string whose equality, hash and text form all come from that
 * string.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class TransTypeString {
    private final String value;
    
    public TransTypeString(final String value) {
        // A null value throws at construction, so value is never null afterwards.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransTypeString)) {
            return false;
        }
        final TransTypeString other = (TransTypeString)o;
        // Two wrappers are equal exactly when their strings are equal, which matches hashCode
        // using the string's hash.
        return Intrinsics.areEqual((Object)this.value, (Object)other.value);
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        return "_Trans_Type_String_(value=" + this.value + ')';
    }
}
