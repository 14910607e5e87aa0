/*
 * Holds one boolean as an immutable value type. Two instances are equal exactly when their
 * booleans match, and the hash follows the same rule, so instances can serve as map keys.
 */
package o;

public final class CodepushBoolean {
    private final boolean value;

    public CodepushBoolean(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodepushBoolean)) {
            return false;
        }
        if (this.value != ((CodepushBoolean) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Codepush_Enabled_Boolean__(value=" + this.value + ')';
    }
}
