/*
 * Wraps one boolean as a value object. Instances with the same flag are equal and share
 * Boolean.hashCode (1231 for true, 1237 for false), and toString gives "true" or "false".
 */
package o;

/** The "isFirstInstall" value that o.AppCreatedEvent/o.AppLaunchedEvent sends. */
public final class FirstInstall {
    private final boolean value;

    public FirstInstall(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirstInstall && this.value == ((FirstInstall) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
