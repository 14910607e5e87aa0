/*
 * Holds one string fixed at construction, possibly null; getCustomType, equals, hashCode and
 * toString read only it.
 */
package app;

import java.util.Objects;

/** The "channel_custom_type" value of app.ChatOpenedEvent, written from its call. */
public final class CustomTypeProvider {
    private final String value;

    public CustomTypeProvider(String value) {
        this.value = value;
    }

    public String getCustomType() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false; two null values count as equal.
        return other instanceof CustomTypeProvider && Objects.equals(this.value, ((CustomTypeProvider) other).value);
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
