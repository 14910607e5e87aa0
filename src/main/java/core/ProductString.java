/*
 * Wraps one non-null string, and its equality, hash code and text form all come from that value
 * alone. Two instances are equal exactly when their values are equal. The hash is the value's
 * String hash, which keeps equals and hashCode consistent with each other.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a product string value.
 */
public final class ProductString {
    private final String value;

    public ProductString(String value) {
        // Rejects null with a NullPointerException, so value is never null afterwards.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductString)) {
            return false;
        }
        ProductString other = (ProductString) obj;
        return Intrinsics.areEqual((Object) this.value, (Object) other.value);
    }

    @Override
    public int hashCode() {
        // Needs no null check, because the constructor rejects null.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Product_String(value=" + this.value + ")";
    }
}
