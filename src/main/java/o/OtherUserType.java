/*
 * Holds one string, which may be null, and compares, hashes and prints as that string.
 */
package o;

import java.util.Objects;

/** The "other_user_type" value that o.UnfollowButtonClickedEvent sends. */
public final class OtherUserType {
    private final String value;

    public OtherUserType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check only skips the field comparison; the result would be the same without
        // it.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherUserType)) {
            return false;
        }
        OtherUserType other = (OtherUserType) obj;
        // Objects.equals treats two null values as equal, in step with Objects.hashCode giving 0
        // for null.
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
