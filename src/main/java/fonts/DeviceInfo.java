package fonts;

import android.content.Context;

/**
 * The device-level state the app keeps: for now its storage, which holds the settings file.
 */
public final class DeviceInfo {
    private final Storage storage;

    DeviceInfo(Context context) {
        this.storage = new Storage(new PreferenceStore(context.getSharedPreferences("Dream11_Pref", Context.MODE_PRIVATE)));
    }

    public Storage getStorage() {
        return storage;
    }

    public static final class Storage {
        private final PreferenceStore preferences;

        Storage(PreferenceStore preferences) {
            this.preferences = preferences;
        }

        public PreferenceStore getPreferences() {
            return preferences;
        }
    }
}
