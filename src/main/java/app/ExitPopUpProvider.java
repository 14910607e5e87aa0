/*
 * Holds one boolean fixed at construction, read through getExitPopUpShown, and compares, hashes
 * and prints by that boolean alone.
 */
package app;

/** The "exitPopUpShown" value of app.ChatOpenedEvent, written from its call. */
public final class ExitPopUpProvider {
    private final boolean value;

    public ExitPopUpProvider(boolean value) {
        this.value = value;
    }

    public boolean getExitPopUpShown() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof matches only this exact type and equals stays
        // symmetric.
        return other instanceof ExitPopUpProvider && this.value == ((ExitPopUpProvider) other).value;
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
