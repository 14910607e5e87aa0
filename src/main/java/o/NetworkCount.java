/*
 * Value wrapper around an int count, whose equality, hash and string form come from that int.
 */
package o;

public final class NetworkCount {

    private final int value;

    public NetworkCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof NetworkCount))
            return false;

        NetworkCount nc = (NetworkCount) object;
        if (value != nc.value)
            return false;

        return true;
    }

    public int hashCode() {
        // The int itself is used as the hash, so equal counts always hash equally.
        return value;
    }

    public String toString() {
        return new StringBuilder("_Network_count_Int(value=").append(value).append(')').toString();
    }

}
