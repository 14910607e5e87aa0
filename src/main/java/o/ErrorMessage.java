/*
 * Immutable String wrapper for an error message. getValue, getMessage and value all return the
 * same stored string.
 */
package o;

import java.util.Objects;

/** The "errorMessage" value of the chat events of package o, written from their calls. */
public final class ErrorMessage {
    private final String value;

    public ErrorMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getMessage() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two null values as equal, so two instances built with null compare
        // equal.
        return other instanceof ErrorMessage && Objects.equals(this.value, ((ErrorMessage) other).value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, which keeps hashCode consistent with equals when the
        // value is null.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null", so toString never returns null.
        return String.valueOf(this.value);
    }
}
