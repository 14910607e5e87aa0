/*
 * Wraps one final boolean with value-based equals, hashCode and a labelled toString, so instances
 * built from the same flag compare equal and hash alike.
 */
package app;

public final class HasProfilePictureBoolean {
    private final boolean value;

    public HasProfilePictureBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof HasProfilePictureBoolean)) {
                return false;
            }
            object = (HasProfilePictureBoolean)object;
            if (this.value != ((HasProfilePictureBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * hash starts at 1 and becomes 0 only when the flag is false, so new
     * HasProfilePictureBoolean(true) hashes to 1 and false hashes to 0.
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
        return "_Hasprofilepicture_Boolean(value=" + this.value + ')';
    }
}
