/*
 * Immutable int wrapper whose equality, hash and string form depend only on the wrapped value, so
 * two instances holding the same number act as one key in hash collections.
 */
package o;

public final class EntryFee {
    private final int value;

    public EntryFee(int i) {
        this.value = i;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryFee)) {
            return false;
        }
        return this.value == ((EntryFee) obj).value;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which stays consistent with equals.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Entry_Fee_Int_(value=" + this.value + ')';
    }
}
