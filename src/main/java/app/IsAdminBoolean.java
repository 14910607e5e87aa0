/*
 * Wraps one final boolean with value-based equals, hashCode and a labelled toString, so instances
 * built with the same flag compare equal.
 */
package app;

public final class IsAdminBoolean {
    private final boolean value;

    public IsAdminBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IsAdminBoolean)) {
                return false;
            }
            object = (IsAdminBoolean)object;
            if (this.value != ((IsAdminBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * hash starts at 1 and is set to 0 only when the flag is false, so true hashes to 1 and false
     * to 0.
     */
    public int hashCode() {
        boolean flag = this.value;
        int n = 1;
        int hash = n;
        if (flag == false) {
            hash = flag ? 1 : 0;
        }
        return hash;
    }

    public String toString() {
        return "_Is_Admin_Boolean_(value=" + this.value + ')';
    }
}
