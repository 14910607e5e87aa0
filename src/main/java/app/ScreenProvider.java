/*
 * Holds one String, possibly null, exposed through getScreen; equality and hash follow the
 * string's content, two null values count as equal, and a null prints as "null".
 */
package app;

import java.util.Objects;

/** The "screen" value of app.ChatOpenedEvent, written from its call. */
public final class ScreenProvider {
    private final String value;

    public ScreenProvider(String value) {
        this.value = value;
    }

    public String getScreen() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenProvider && Objects.equals(this.value, ((ScreenProvider) other).value);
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
