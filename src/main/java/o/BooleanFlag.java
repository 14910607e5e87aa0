/*
 * Immutable wrapper for one boolean whose equals, hashCode and toString depend only on that value.
 */
package o;

public final class BooleanFlag {
    private final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanFlag)) {
            return false;
        }
        BooleanFlag booleanFlag = (BooleanFlag) obj;
        if (this.value == booleanFlag.value) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // True hashes to 1 and false to 0, so equal flags always get equal hashes.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        // Only a false value reaches this line, so it returns 0.
        return z ? 1 : 0;
    }

    public java.lang.String toString() {
        return "_Block_flag_Boolean(value=" + this.value + ')';
    }
}
