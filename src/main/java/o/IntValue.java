/*
 * Immutable wrapper around one int whose equality and hash come from that int alone, so two
 * instances holding 5 are equal and both hash to 5.
 */
package o;

public final class IntValue {
    private final int value;

    public IntValue(int value) {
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
        if (!(obj instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    @Override
    public int hashCode() {
        // Using the int itself as the hash keeps hashCode consistent with equals.
        return this.value;
    }

    @Override
    public String toString() {
        return "__Contacts_On_Example_Int__(value=" + this.value + ')';
    }
}
