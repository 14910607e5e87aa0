package common;

import android.content.Context;

import java.util.UUID;

import cache.CacheStore;

import fonts.PreferenceStore;

/**
 * The device-level state the app keeps: its storage, which holds the settings file, and the id of
 * this install ("deviceId" in the settings, made on first use).
 */
public final class DeviceInfo {
    private final Storage storage;
    private final Database database;

    public DeviceInfo(Context context) {
        this.storage = new Storage(new PreferenceStore(context.getSharedPreferences("Dream11_Pref", Context.MODE_PRIVATE)), new CacheStore(context));
        this.database = new Database(storage);
    }

    public Storage getStorage() {
        return storage;
    }

    public Database getDatabase() {
        return database;
    }

    public synchronized String getDeviceId() {
        PreferenceStore preferences = storage.getPreferences();
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.putString("deviceId", deviceId);
        }
        return deviceId;
    }

    public static final class Storage {
        private final PreferenceStore preferences;
        private final CacheStore cacheStore;

        Storage(PreferenceStore preferences, CacheStore cacheStore) {
            this.preferences = preferences;
            this.cacheStore = cacheStore;
        }

        public CacheStore cacheStore() {
            return cacheStore;
        }

        public PreferenceStore getPreferences() {
            return preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public String getStoredToken() {
            return preferences.getString("session_token", null);
        }

        public void setExperimentToken(String token) {
            preferences.putString("experiment-token", token);
        }
    }

    /**
     * The device's stored data, reached through its storage.
     */
    public static final class Database {
        private final Storage storage;

        Database(Storage storage) {
            this.storage = storage;
        }

        public Storage getStorage() {
            return storage;
        }
    }
}
