package app;

import java.util.Objects;

/** The "channelUrl" value of the chat events of package app, written from their calls. */
public final class ChannelUrl {
    private final String value;

    public ChannelUrl(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChannelUrl && Objects.equals(this.value, ((ChannelUrl) other).value);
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
