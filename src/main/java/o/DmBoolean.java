/*
 * Immutable boolean wrapper whose equality, hash and text form depend only on the wrapped value,
 * so equal flags compare and hash alike.
 */
package o;

public final class DmBoolean {
    private final boolean value;

    public DmBoolean(boolean z) {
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
        if (!(obj instanceof DmBoolean)) {
            return false;
        }
        if (this.value != ((DmBoolean) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a true value hashes to 1 and a false one to 0.
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Dm_Boolean_(value=" + this.value + ')';
    }
}
