/*
 * Wraps one boolean with value equality, so instances holding the same flag are equal and hash
 * alike.
 */
package o;

/** The "isAdmin" value of o.MessageSendingFailedData, written from its call. */
public final class IsAdminParam {
    private final boolean value;

    public IsAdminParam(boolean value) {
        this.value = value;
    }

    public boolean getIsAdmin() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null or another type gives false.
        return other instanceof IsAdminParam && this.value == ((IsAdminParam) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
