/*
 * Wraps one nullable string that value and getValue both return. Equality and hash follow the
 * string, so two wrappers of null are equal and both hash to 0.
 */
package o;

import java.util.Objects;

/** The "channel_custom_type" value of o.ConfirmationPopupEvent, written from its call. */
public final class ChannelCustomTypeProperty {
    private final String value;

    public ChannelCustomTypeProperty(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelCustomTypeProperty && Objects.equals(this.value, ((ChannelCustomTypeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
