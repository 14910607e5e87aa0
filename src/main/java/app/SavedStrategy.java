/*
 * Wraps one boolean as an immutable value; equality and hash follow the flag, and toString gives
 * "true" or "false".
 */
package app;

/** The "savedStrategy" value of app.UseThisTeamClicked, written from its call. */
public final class SavedStrategy {
    private final boolean value;

    public SavedStrategy(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SavedStrategy && this.value == ((SavedStrategy) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
