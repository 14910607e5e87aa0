/*
 * Holds one boolean fixed at construction and compares, hashes and prints by that boolean alone,
 * so two instances made from the same flag are interchangeable as map keys.
 */
package app;

/** The "isEmulator" value of the "SplitAppInfo" event (app.SplitAppInfo). */
public final class EmulatorInfo {
    private final boolean value;

    public EmulatorInfo(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmulatorInfo)) {
            return false;
        }
        EmulatorInfo other = (EmulatorInfo) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags hash alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
