/*
 * Immutable holder for one boolean with value-based equality. hashCode maps true to 1 and false to
 * 0, and toString prints a fixed label followed by the value.
 */
package o;

public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        BooleanValue that = (BooleanValue) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_View_All_Loaded_Boolean__(value=" + this.value + ')';
    }
}
