package o;

import fonts.PreferenceStore;

/** Hands o.GameConfigManager the app's settings. */
public interface PreferenceProvider {
    PreferenceStore getPreferences();
}
