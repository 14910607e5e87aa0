/*
 * Wraps one final boolean with value-based equals, hashCode and a labelled toString, so any two
 * instances built with the same flag are equal.
 */
package app;

public final class HasNetworkBoolean {
    private final boolean value;

    public HasNetworkBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof HasNetworkBoolean)) {
                return false;
            }
            object = (HasNetworkBoolean)object;
            if (this.value != ((HasNetworkBoolean)object).value) {
                return false;
            }
        }
        return true;
    }

    /**
     * hash begins at 1 and drops to 0 only for a false flag: true gives 1, false gives 0,
     * consistent with equals.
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
        return "_Has_network_Boolean(value=" + this.value + ')';
    }
}
