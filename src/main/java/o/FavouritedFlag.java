/*
 * Immutable boolean wrapper compared, hashed and printed by its value alone, so equal flags behave
 * as a single key in hash collections.
 */
package o;

public final class FavouritedFlag {
    private final boolean value;

    public FavouritedFlag(boolean z) {
        this.value = z;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavouritedFlag)) {
            return false;
        }
        return this.value == ((FavouritedFlag) obj).value;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for true and 0 for false, matching equals.
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Favourited_By_You_Boolean__(value=" + this.value + ')';
    }
}
