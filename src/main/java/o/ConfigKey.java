/*
 * Immutable key made of a non-empty label, two FormatInfo values and two ints, with value equality
 * over all five fields.
 */
package o;
import com.google.android.exoplayer2.util.Assertions;

public final class ConfigKey {

    public final String label;
    public final FormatInfo first;
    public final FormatInfo second;
    public final int width;
    public final int height;

    public ConfigKey(String id, FormatInfo licenseUrl, FormatInfo licenseServer, int letterColor, int backgroundColor) {
        // Throws IllegalArgumentException unless at least one of the two ints is zero: (0, 5)
        // passes, (3, 5) fails.
        Assertions.checkArgument(letterColor == 0 || backgroundColor == 0);
        label = Assertions.checkNotEmpty(id);
        first = Assertions.checkNotNull(licenseUrl);
        second = Assertions.checkNotNull(licenseServer);
        width = letterColor;
        height = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            ConfigKey configKey = (ConfigKey) other;
            return this.width == configKey.width && this.height == configKey.height
                    && this.label.equals(configKey.label) && this.first.equals(configKey.first) && this.second.equals(configKey.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 × 31) plus width, then for each later field multiplies by 31 and
        // adds it; the fields are the same five compared in equals.
        return ((((((((this.width + 527) * 31) + this.height) * 31) + this.label.hashCode()) * 31) + this.first.hashCode()) * 31) + this.second.hashCode();
    }
}
