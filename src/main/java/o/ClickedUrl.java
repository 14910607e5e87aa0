/*
 * Wraps one string, which may be null, as a value whose equality and hash follow that string.
 */
package o;

import java.util.Objects;

/** The "url" value of app.UrlClicked, written from its call. */
public final class ClickedUrl {
    private final String value;

    public ClickedUrl(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof fails for null, so equals(null) is false, while two wrappers of null compare
        // equal.
        return other instanceof ClickedUrl && Objects.equals(this.value, ((ClickedUrl) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for a null value.
        return String.valueOf(this.value);
    }
}
