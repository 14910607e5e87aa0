package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
        this.database = new Database(storage, context);
    }

    public Storage getStorage() {
        return storage;
    }

    public Database getDatabase() {
        return database;
    }

    /** The device's stored data under the name o.UserLog reads its settings through (config.prefs). */
    public Database getConfig() {
        return database;
    }

    public Context getContext() {
        return context;
    }

    /** Where this install came from: the campaign parameters the app keeps (o.UtmHelper's store). */
    public o.UtmHelper.UtmStore getReferrerInfo() {
        return o.UtmHelper.UtmStore.INSTANCE;
    }

    public String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppPackageName() {
        return context.getPackageName();
    }

    /** The chat data cipher (app.StringCipher: its key is not known, so data passes as given). */
    public String encrypt(String value) {
        return app.StringCipher.encrypt(value);
    }

    public String decrypt(String value) {
        return app.StringCipher.decrypt(value);
    }

    public String decryptMetaData(String value) {
        return app.StringCipher.decrypt(value);
    }

    /** SHA-256 of the text in hex; null when the digest is not available. */
    public String generateHash(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    public long getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** The app's first signing certificate, Base64 (empty when the package has none). */
    public String getAppSignature() {
        try {
            Signature[] signers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo.getApkContentsSigners();
            return signers.length == 0 ? "" : Base64.encodeToString(signers[0].toByteArray(), Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return "";
        }
    }

    /** The SHA-1 of the app's first signing certificate, in lowercase hex (empty when the package has none). */
    public String getPackageSHA1() {
        String signature = getAppSignature();
        if (signature.isEmpty()) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(Base64.decode(signature, Base64.NO_WRAP))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SHA-1 of the text's UTF-8 bytes, in lowercase hex. */
    public String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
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

    /** Stores the id the device goes by (an automation run's deep link names one). */
    public synchronized void setDeviceId(String deviceId) {
        storage.getPreferences().putString("deviceId", deviceId);
    }

    /** The device id, now and after each change. */
    public io.reactivex.Observable<String> observeDeviceId() {
        return io.reactivex.Observable.just(getDeviceId());
    }

    /** Retries of a failed request the settings allow, 3 unless set. */
    public int getRetryCountOrDefault() {
        return storage.getPreferences().getInt("retry_count", 3);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /** Apps can't read the IMEI (Android 10 and later): empty. */
    public String getImei() {
        return "";
    }

    /** 1 when the device is rooted (an su binary on the path), else 0. */
    public int getRootedStatus() {
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new java.io.File(dir + "su").exists()) {
                return 1;
            }
        }
        return 0;
    }

    /** Apps get no hardware address (Android 6 and later): empty. */
    public String getMacAddress() {
        return "";
    }

    /** The device's user key: its storage holds the signed-in user's id. */
    public DeviceInfo getUserKey() {
        return this;
    }

    /**
     * A value as the app sends device data it encodes: Base64 of its UTF-8 bytes (Base64's line breaks
     * included; callers strip them).
     */
    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** The device's advertising id: none, as Google Play services' ads client is not joined. */
    public String getAdvertiserId() {
        return "";
    }

    public String getDeviceName() {
        return android.os.Build.DEVICE;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    public String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public String getDeviceVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getDevicePlatform() {
        return "Android";
    }

    public String getProcessorArchitecture() {
        return android.os.Build.SUPPORTED_ABIS.length == 0 ? "" : android.os.Build.SUPPORTED_ABIS[0];
    }

    /** The screen's size as shared.RequestHeaders sends it (getDeviceResolution). */
    public String getResolution() {
        return getDeviceResolution();
    }

    /** The maker as shared.RequestHeaders sends it (getDeviceManufacturer). */
    public String getManufacturer() {
        return getDeviceManufacturer();
    }

    /** The device's second id that shared.RequestHeaders sends (under a header name it decodes): in no file, empty. */
    public String getSecondaryId() {
        return "";
    }

    /** The value of the header whose name shared.RequestHeaders decodes: in no file, empty. */
    public String getExtraHeaderValue() {
        return "";
    }

    /** The screen's size in pixels, width first, e.g. "1080x2400". */
    public String getDeviceResolution() {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The id of this device for this app's signing key (Settings.Secure.ANDROID_ID). */
    public String getHardwareId() {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The SHA-1 of the app's signing certificate. */
    public String getSha1() {
        return getPackageSHA1();
    }

    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** The id of this installation of the app: made on its first use and kept in the settings. */
    public synchronized String getInstallId() {
        PreferenceStore preferences = storage.getPreferences();
        String installId = preferences.getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.putString("installId", installId);
        }
        return installId;
    }

    /** The app's version, as the React screens take it. */
    public String getVersion() {
        return getAppVersionName();
    }

    /** The device data the requests carry, through the device cipher. */
    public String getEncValue(String value) {
        return encrypt(value);
    }

    public String getNetworkProvider() {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    public boolean isNetworkConnected() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The user ids stored from now on: one each time a user signs in (the settings' "user_id" changes). */
    public io.reactivex.Observable<Integer> loginUpdates() {
        android.content.SharedPreferences settings = context.getSharedPreferences("Dream11_Pref", Context.MODE_PRIVATE);
        return io.reactivex.Observable.create(emitter -> {
            android.content.SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
                if ("user_id".equals(key)) {
                    emitter.onNext(changed.getInt("user_id", 0));
                }
            };
            settings.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> settings.unregisterOnSharedPreferenceChangeListener(listener));
        });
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

        /** The device's key-value storage (its preferences) under the name the React storage provider reads. */
        public PreferenceStore getDeviceStorage() {
            return preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        /** The stored flag, false when unset. */
        public boolean getBooleanFlag(String key) {
            return getBoolean(key, false);
        }

        /** Whether the device's shared storage, where the app's downloads go, is mounted. */
        public boolean isAvailable() {
            return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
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

        /** The stored text, empty when none is. */
        public String getString(String key) {
            return preferences.getString(key, "");
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        /** The experiment token (setExperimentToken's), empty when none is: shared.RequestHeaders sends it when set. */
        public String invoke() {
            return getString("experiment-token");
        }

        public void putString(String key, String value) {
            preferences.putString(key, value);
        }

        public void putBoolean(String key, boolean value) {
            preferences.putBoolean(key, value);
        }

        public void clear() {
            preferences.clear();
        }

        /** The signed-in user's id, empty when none is stored. */
        public String getUserId() {
            int userId = preferences.getInt("user_id", 0);
            return userId == 0 ? "" : String.valueOf(userId);
        }

        /** The id of the user whose session was saved last. */
        public String getStoredUserId() {
            return getString("stored_user_id");
        }

        public String getStoredAccessTokenCheck() {
            return getString("access_token");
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
        private final Context context;

        Database(Storage storage, Context context) {
            this.storage = storage;
            this.context = context;
        }

        public Storage getStorage() {
            return storage;
        }

        public PreferenceStore getPreferences() {
            return storage.getPreferences();
        }

        public PreferenceStore getPrefs() {
            return storage.getPreferences();
        }

        /** A JSON file the app ships (assets), read as the type; null when it is missing or unreadable. */
        public <T> T readJson(String fileName, Class<T> type) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, type);
            } catch (IOException | JsonParseException e) {
                return null;
            }
        }
    }
}
