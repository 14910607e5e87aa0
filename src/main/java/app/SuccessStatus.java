/*
 * Wraps one boolean so instances compare, hash and print by that flag alone.
 */
package app;

/** The "is_successful" value that app.PlayStoreRatingsBottomSheetLoaded sends. */
public final class SuccessStatus {
    private final boolean value;

    public SuccessStatus(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SuccessStatus && this.value == ((SuccessStatus) other).value;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, as equals requires.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints "true" or "false".
        return String.valueOf(this.value);
    }
}
