/*
 * Immutable int wrapper compared by value; hashCode is the int itself, so equal ids land in the
 * same hash bucket and work as map keys.
 */
package fonts;

public final class RoundId {
    private final int value;

    public RoundId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundId)) {
            return false;
        }
        if (this.value == ((RoundId) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // For example, an id of 7 prints as "_Round_Id_Int_(value=7)".
        return "_Round_Id_Int_(value=" + this.value + ')';
    }
}
