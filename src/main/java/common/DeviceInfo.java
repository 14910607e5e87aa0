package common;

import android.content.Context;
import android.content.pm.PackageManager;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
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
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
        this.storage = new Storage(new PreferenceStore(context.getSharedPreferences("Dream11_Pref", Context.MODE_PRIVATE)), new CacheStore(context));
        this.database = new Database(storage);
    }

    public Storage getStorage() {
        return storage;
    }

    public Database getDatabase() {
        return database;
    }

    public Context getContext() {
        return context;
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A setting the app keeps, by its key. */
    public String getString(String key) {
        return storage.getPreferences().getString(key, "");
    }

    public String getGuestId() {
        return storage.getPreferences().getString("guest_id", "");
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

    /**
     * A value as the app sends device data it encodes: Base64 of its UTF-8 bytes (Base64's line breaks
     * included; callers strip them).
     */
    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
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

        /** The last client config fetched, as JSON. */
        public void saveClientConfig(String json) {
            preferences.putString("client_config", json);
        }

        public String getClientConfig() {
            return preferences.getString("client_config", null);
        }

        public void putInt(String key, int value) {
            preferences.putInt(key, value);
        }

        /** The number stored under the key; throws when none is. */
        public double readDouble(String key) {
            if (!preferences.contains(key)) {
                throw new IllegalStateException("no value for " + key);
            }
            return preferences.getInt(key, 0);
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
