/*
 * Wraps one final boolean with value-based equals, hashCode and a labelled toString, so two
 * instances holding the same flag are equal.
 */
package app;

public final class InBundleBoolean {
    private final boolean value;

    public InBundleBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof InBundleBoolean)) {
                return false;
            }
            object = (InBundleBoolean)object;
            if (this.value != ((InBundleBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * hash starts at 1 and is reset to 0 only for a false flag, so true hashes to 1 and false to
     * 0.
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
        return "_In_Bundle_Boolean_(value=" + this.value + ')';
    }
}
