/*
 * Lookup table, indexed by GPHTheme ordinal, filled once in the static initializer.
 */
package app;

import com.giphy.sdk.ui.themes.GPHTheme;

// Maps each GPHTheme constant to its switch index.
public final class ThemeMapping {
    /**
     * Sized to the enum's current constants. Any constant not assigned below keeps the default 0.
     */
    public static final int[] themeOrdinals = new int[GPHTheme.values().length];

    static {
        themeOrdinals[GPHTheme.Automatic.ordinal()] = 1;
        themeOrdinals[GPHTheme.Light.ordinal()] = 2;
        themeOrdinals[GPHTheme.Dark.ordinal()] = 3;
        themeOrdinals[GPHTheme.Custom.ordinal()] = 4;
    }
}
