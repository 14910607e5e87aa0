/*
 * Wrapper for a non-null string whose equality, hash code and text form all come from that string
 * alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class VariantString {
    private final String value;

    @Override
    public String toString() {
        return "_Variant_String(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof VariantString)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.value, (Object)((VariantString)object).value)) {
                return false;
            }
        }
        return true;
    }

    public VariantString(String value) {
        // A null value throws here, so hashCode and equals can use value directly.
        Intrinsics.checkNotNullParameter((Object)value, (String)"value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
