/*
 * Abstract contract for a feature-flag source. Flags are loaded into a map together with a config,
 * then read by key either as typed values or as whole entries.
 */
package app;

import java.util.HashMap;

public abstract class FeatureFlagProvider {
    public abstract String getStringFlag(String key, String attribute, boolean option);

    public abstract void loadFlags(HashMap<String, FlagEntry> flags, FlagConfig config);

    public abstract void setConfig(FlagConfig config);

    public abstract double getDoubleFlag(String key, String attribute, boolean option);

    public abstract long getLongFlag(String key, String attribute, boolean option);

    public abstract FlagEntry getFlag(String key);

    public abstract boolean getBooleanFlag(String key, String attribute, boolean option);

    public abstract HashMap<String, FlagDetail> getAllFlags();

    /**
     * Static helper for default arguments. Bit 2 of mask replaces attribute with "value", and bit
     * 4 replaces option with false; for example, mask 6 calls getBooleanFlag(key, "value", false).
     * Any non-null handler throws.
     */
    public static boolean getBooleanFlag$default(FeatureFlagProvider provider, String key, String attribute, boolean option, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                attribute = "value";
            }
            if ((mask & 4) != 0) {
                option = false;
            }
            return provider.getBooleanFlag(key, attribute, option);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanFlag");
    }
}
