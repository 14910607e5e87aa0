/*
 * Holds one boolean fixed at construction; equality compares the booleans directly, hashCode uses
 * Boolean.hashCode, and toString prints "true" or "false".
 */
package app;

/** The "isRooted" value of the "SplitAppInfo" event (app.SplitAppInfo). */
public final class RootedInfo {
    private final boolean value;

    public RootedInfo(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check returns at once when an instance is compared with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootedInfo)) {
            return false;
        }
        RootedInfo other = (RootedInfo) obj;
        return this.value == other.value;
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
