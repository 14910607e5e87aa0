/*
 * A boolean value object whose equality and hash depend only on the wrapped flag, so equal flags
 * act as the same key.
 */
package o;

public final class MultiEntryFlag {
    private final boolean value;

    public MultiEntryFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiEntryFlag)) {
            return false;
        }
        return this.value == ((MultiEntryFlag) other).value;
    }

    public int hashCode() {
        // True hashes to 1 and false to 0, consistent with equals.
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return (flag ? 1 : 0);
    }

    public String toString() {
        // The label in the printed form differs from the class name.
        return "_Is_Multi_Entry_Boolean__(value=" + this.value + ')';
    }
}
