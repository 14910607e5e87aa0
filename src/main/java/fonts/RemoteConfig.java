/*
 * Abstract contract for reading typed configuration values by key, each getter taking a fallback
 * default, plus calls for state and setup. The static $default helpers forward to the matching
 * getter after turning an omitted default into null.
 */
package fonts;

public abstract class RemoteConfig {
    public abstract String getStringValue(final String key, final String defaultValue);

    public abstract ConfigState getState();

    public abstract double getDoubleValue(final String key, final Double defaultValue);

    public abstract void configure(ConfigBuilder builder);

    public abstract ConfigValue getConfigValue(final String key);

    public abstract boolean getBooleanValue(final String key, final Boolean defaultValue);

    public abstract int getIntValue(final String key, final Integer defaultValue);

    public abstract <T> T getObjectValue(final String key, final Class<T> cls);

    // Bit 1 of mask set means the default value argument was omitted
    public static boolean getBooleanValue$default(final RemoteConfig remoteConfig, final String key, Boolean defaultValue, final int mask, final Object handler) {
        // Any non-null handler is refused, so these helpers serve only direct calls and never
        // super calls.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanValue");
        }
        // Example: mask 2 or 3 replaces whatever default was passed with null, while mask 0 or 1
        // keeps the caller's value.
        if ((mask & 0x2) != 0x0) {
            defaultValue = null;
        }
        return remoteConfig.getBooleanValue(key, defaultValue);
    }

    /**
     * Same mask rule as the boolean helper, so a cleared default reaches getStringValue as null.
     */
    public static String getStringValue$default(final RemoteConfig remoteConfig, final String key, String defaultValue, final int mask, final Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStringValue");
        }
        if ((mask & 0x2) != 0x0) {
            defaultValue = null;
        }
        return remoteConfig.getStringValue(key, defaultValue);
    }

    /**
     * The abstract getter returns a primitive double, so the implementation decides what a null
     * default yields.
     */
    public static double getDoubleValue$default(final RemoteConfig remoteConfig, final String key, Double defaultValue, final int mask, final Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDoubleValue");
        }
        if ((mask & 0x2) != 0x0) {
            defaultValue = null;
        }
        return remoteConfig.getDoubleValue(key, defaultValue);
    }

    /**
     * Mask bit 0x2 turns the passed default into null before getIntValue runs, as in the other
     * helpers.
     */
    public static int getIntValue$default(final RemoteConfig remoteConfig, final String key, Integer defaultValue, final int mask, final Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntValue");
        }
        if ((mask & 0x2) != 0x0) {
            defaultValue = null;
        }
        return remoteConfig.getIntValue(key, defaultValue);
    }
}
