/*
 * Wraps one final int with value-based equals, hashCode and a labelled toString.
 */
package app;

public final class IsAdminInt {
    private final int value;

    public IsAdminInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IsAdminInt)) {
                return false;
            }
            object = (IsAdminInt)object;
            if (this.value != ((IsAdminInt)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the int itself, so a value of 7 hashes to 7, and equal values, which equals accepts,
     * always hash alike.
     */
    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "_Is_Admin_Int_(value=" + this.value + ')';
    }
}
