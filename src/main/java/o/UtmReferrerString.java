/*
 * Wraps one string value. Equality and hash depend only on that value: a null value hashes to 0
 * and equals only another instance whose value is null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class UtmReferrerString {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof UtmReferrerString)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((UtmReferrerString)other).value) ? true : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Utm_referrer_String(value=" + this.value + ')';
    }
}
