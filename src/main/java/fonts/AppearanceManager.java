package fonts;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the app's light or dark appearance, kept in the settings as "night_mode" (an
 * AppCompatDelegate night mode; light when unset).
 */
public final class AppearanceManager {
    private final PreferenceStore settings;

    private AppearanceManager(PreferenceStore settings) {
        this.settings = settings;
    }

    public static void init(PreferenceStore settings) {
        from(settings).apply(null);
    }

    public static AppearanceManager from(PreferenceStore settings) {
        return new AppearanceManager(settings);
    }

    public void apply(Context context) {
        AppCompatDelegate.setDefaultNightMode(settings.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO));
    }

    /** Applies the appearance the settings keep (common.FeatureProvider's call). */
    public void applyTheme() {
        apply(null);
    }
}
