/*
 * Wraps one SharedPreferences with typed reads and writes. Each read passes the key and default
 * straight through. Each write opens its own editor and ends with apply(), so a sequence of puts
 * is a series of separate edits, not one batch. The named token, flag and pending-game accessors
 * use fixed keys on the same file.
 */
package fonts;

import android.content.SharedPreferences;

/**
 * Typed access to the app's settings file.
 */
public final class PreferenceStore {
    /**
     * Every method reads or writes through this one instance; the caller chooses which settings
     * file it is.
     */
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, and
     * the same holds for the other getters.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk later, so a read right after
     * this already sees the new value.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The device's FCM token, which the CleverTap tracker registers again at its start. */
    public void savePushToken(String token) {
        putString("fcm_token", token);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * An unset key reads false, so a fresh install counts as not registered.
     */
    public boolean isNotificationTokenRegistered() {
        return preferences.getBoolean("is_notification_token_registered", false);
    }

    public void markNotificationTokenRegistered(boolean registered) {
        putBoolean("is_notification_token_registered", registered);
    }

    /**
     * Returns null when no token is stored, and so does getSessionToken.
     */
    public String getAuthToken() {
        return preferences.getString("auth_token", null);
    }

    public String getSessionToken() {
        return preferences.getString("session_token", null);
    }

    /** The game the app is to switch to once the games' list is in (o.GameConfigManager); the key's value is in no file. */
    public String getPendingGameId() {
        return preferences.getString("pending_game_id", null);
    }

    public void setPendingGameId(String gameId) {
        putString("pending_game_id", gameId);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key, including the tokens and the registration flag, so
     * isNotificationTokenRegistered reads false afterwards.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
