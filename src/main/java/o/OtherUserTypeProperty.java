/*
 * Holds one string, possibly null, read through value(); equality, hash and text all follow that
 * string.
 */
package o;

import java.util.Objects;

/** The "other_user_type" value of o.ConfirmationPopupEvent, written from its call. */
public final class OtherUserTypeProperty {
    private final String value;

    public OtherUserTypeProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two null values compare equal; a null value hashes to 0, and toString gives "null".
        return other instanceof OtherUserTypeProperty && Objects.equals(this.value, ((OtherUserTypeProperty) other).value);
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
