/*
 * Holds one string id, which may be null, and compares, hashes and prints as that string.
 */
package o;

import java.util.Objects;

/** The "other_user_id" value that o.RestrictUnfollowEvent sends. */
public final class OtherUserIdValue {
    private final String value;

    public OtherUserIdValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets two null values compare equal; a null value hashes to 0 and prints
        // as "null".
        return other instanceof OtherUserIdValue && Objects.equals(this.value, ((OtherUserIdValue) other).value);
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
