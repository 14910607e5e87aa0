/*
 * Wraps one boolean in a final field, with equality, hashing and a labelled string form that all
 * depend only on that flag.
 */
package o;

public final class IsRootedBoolean {
    private final boolean value;

    public IsRootedBoolean(boolean z) {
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
        return (obj instanceof IsRootedBoolean) && this.value == ((IsRootedBoolean) obj).value;
    }

    /**
     * Returns 1 for true and 0 for false, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Rooted_Boolean_(value=" + this.value + ')';
    }
}
