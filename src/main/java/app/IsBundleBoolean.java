/*
 * Wraps a boolean with no constructor or initializer, so it starts false, Java's default; equals
 * compares that flag, hashCode hashes it, and toString labels it.
 */
package app;

public final class IsBundleBoolean {
    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IsBundleBoolean)) {
                return false;
            }
            object = (IsBundleBoolean)object;
            if (this.value != ((IsBundleBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * For the default false the hash is reset from 1 to 0; only a true value would hash to 1.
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
        return "_Is_Bundle_Boolean_(value=" + this.value + ')';
    }
}
