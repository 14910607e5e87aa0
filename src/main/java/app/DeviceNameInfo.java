/*
 * Holds one string fixed at construction, which may be null; equality, hashing and printing all
 * read only that string, so instances carrying equal text are equal.
 */
package app;

import java.util.Objects;

/** The "device" value of the "SplitAppInfo" event (app.SplitAppInfo; app.DeviceInfo is the built header-values object). */
public final class DeviceNameInfo {
    private final String value;

    public DeviceNameInfo(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Same-object shortcut before the type check.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceNameInfo)) {
            // A null argument also fails here, since instanceof is false for null.
            return false;
        }
        DeviceNameInfo other = (DeviceNameInfo) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Gives 0 when the value is null.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
