/*
 * Wraps one boolean as a value object whose equality depends only on that boolean, so instances
 * built from the same flag are interchangeable.
 */
package o;

public final class GroupFlag {
    private final boolean value;

    public GroupFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupFlag)) {
            return false;
        }
        return this.value == ((GroupFlag) other).value;
    }

    public int hashCode() {
        // Returns 1 for true and 0 for false, which is consistent with equals since both look only
        // at the flag.
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return (flag ? 1 : 0);
    }

    public String toString() {
        return "_Is_Group_Boolean_(value=" + this.value + ')';
    }
}
