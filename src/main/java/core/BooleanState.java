/*
 * Immutable wrapper around one boolean, whose equality, hashing and text form depend only on that
 * value.
 */
package core;

public final class BooleanState {

    private final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanState)) {
            return false;
        }
        return this.value == ((BooleanState) obj).value;
    }

    /**
     * Returns 1 for true and 0 for false, so two states that are equal always produce the same
     * hash.
     */
    public int hashCode() {
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "_State_filled_Boolean(value=" + this.value + ')';
    }
}
