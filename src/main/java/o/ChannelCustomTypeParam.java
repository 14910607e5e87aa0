/*
 * Wraps one nullable string, read through getChannelCustomType. Equality and hash follow the
 * string, so two wrappers of null are equal and both hash to 0.
 */
package o;

import java.util.Objects;

/** The "channel_custom_type" value of o.MessageSendingFailedData, written from its call. */
public final class ChannelCustomTypeParam {
    private final String value;

    public ChannelCustomTypeParam(String value) {
        this.value = value;
    }

    public String getChannelCustomType() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelCustomTypeParam && Objects.equals(this.value, ((ChannelCustomTypeParam) other).value);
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
