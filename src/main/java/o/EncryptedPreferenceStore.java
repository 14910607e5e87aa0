/*
 * An abstract preference store whose subclasses supply the storage operations: typed get and put,
 * getAll and putAll. On top of these it adds a one-time migration that rewrites existing entries
 * under keys encrypted by PreferenceCipher. The "is_encrypted" flag and the cipher's enabled state
 * gate that migration. It also implements LanguageSettings over fixed keys.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public abstract class EncryptedPreferenceStore implements LanguageSettings {
    protected final PreferenceCipher preferences;
    /**
     * Created in the instance initializer, which runs before the constructor body. SptLog
     * therefore receives this while preferences is still null.
     */
    SptLog helper;

    {
        this.helper = new SptLog(this);
    }

    public EncryptedPreferenceStore(PreferenceCipher cipher) {
        super();
        this.preferences = cipher;
    }

    protected void migrate() {
        this.migrateIfNeeded();
    }

    /**
     * Runs at most once per flag: the flag is written only after a successful migration, so a
     * failed migration is logged and retried on a later call.
     */
    protected void migrateIfNeeded() {
        if(!this.getBooleanValue("is_encrypted", false) && this.preferences.isEnabled()) {
            try {
                this.migrateAll();
                // Records the cipher's enabled state as read again at this point, after every
                // entry has been rewritten.
                this.putBoolean("is_encrypted", this.preferences.isEnabled());
            }
            catch(Exception e) {
                SptLog.logError("Error while migrating", e);
            }
        }
    }

    /**
     * Every key is encrypted, but only String values are encrypted as well. Boolean, Integer and
     * unknown-type values keep their plain value under an encrypted key. Only the new entries go
     * to putAll; this method removes none of the plain-key entries.
     */
    private void migrateAll() {
        SptLog.log("SPTOriginal: " + this.getAll().size() + " entries");
        new HashMap<>(this.getAll());
        Map<String, Object> encrypted = new HashMap<>();
        for(Map.Entry<String, ?> entry: this.getAll().entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if(value instanceof Boolean) {
                encrypted.put(this.preferences.encrypt(key), value);
            }
            else if(value instanceof Integer) {
                encrypted.put(this.preferences.encrypt(key), value);
            }
            else if(value instanceof String) {
                encrypted.put(this.preferences.encrypt(key), this.preferences.encrypt(((String)value)));
            }
            else {
                // Unknown types are logged through MmkvStoreLog rather than SptLog, and they are
                // still copied over.
                MmkvStoreLog.log("SPT found object of unknown type key " + key);
                encrypted.put(this.preferences.encrypt(key), value);
            }
        }
        this.putAll(encrypted);
    }

    protected abstract Map<String, ?> getAll();

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return this.getBooleanValue(key, false);
    }

    public abstract boolean getBooleanValue(String key, boolean defaultValue);

    public String getString(String key) {
        // A missing key reads as the empty string.
        return this.getStringWithDefault(key, "");
    }

    public abstract String getStringWithDefault(String key, String defaultValue);

    public abstract void putBoolean(String key, boolean value);

    protected abstract void putAll(Map<String, Object> values);

    public abstract void putString(String key, String value);

    @Override  // o.LanguageSettings
    public void setUserLanguage(String language) {
        this.putString("user_language", language);
    }

    @Override  // o.LanguageSettings
    public String getAppLanguage() {
        // Reads "app_language", which no method in this class writes; setUserLanguage writes
        // "user_language" instead.
        return this.getString("app_language");
    }

    @Override  // o.LanguageSettings
    public String getUserLanguage() {
        return this.getString("user_language");
    }

    @Override  // o.LanguageSettings
    public boolean isLanguageChanged() {
        return this.getBoolean("lang_changed");
    }
}
