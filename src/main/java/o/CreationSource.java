/*
 * Wraps one non-null string. Equality and hash follow that string, so instances with equal text
 * are interchangeable as map keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class CreationSource {
    private final String value;

    public CreationSource(String string) {
        // Rejecting null here is what lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter((Object)string, "value");
        this.value = string;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreationSource)) {
            return false;
        }
        CreationSource other = (CreationSource)object;
        if (!Intrinsics.areEqual((Object)this.value, (Object)other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "__Contestcreationsource_String(value=" + this.value + ')';
    }
}
