/*
 * Wraps one string with value semantics: two instances are equal exactly when their strings are,
 * including when both are null.
 */
package o;

import java.util.Objects;

/** The "serviceProvider" value that o.AppCreatedEvent/o.AppLaunchedEvent sends. */
public final class ServiceProvider {
    private final String value;

    public ServiceProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceProvider && Objects.equals(this.value, ((ServiceProvider) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
