package o;

/** A named key-value store that answers through a callback (what o.PreferencesStore implements over SharedPreferences). */
public interface SettingsStorage {
    void write(String name, String key, String value, StoreCallback callback);

    void read(String name, String key, StoreCallback callback);

    void release();
}
