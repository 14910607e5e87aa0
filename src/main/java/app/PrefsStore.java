/*
 * Key-value store on a private SharedPreferences file. Every key, and every String value, passes
 * through StringCipher.encrypt before writing; numbers and booleans are stored as they are. Single
 * setters write in the background with apply, while writeAll and clear write synchronously with
 * commit. The constructor assigns prefs before calling initialize.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsStore extends KeyValueStore {
    private SharedPreferences prefs;

    public PrefsStore(Context context, StoreCallback onStoreListener) {
        super(onStoreListener);
        prefs = context.getSharedPreferences("Dream11Prefs", Context.MODE_PRIVATE);
        initialize();
    }

    @Override
    protected void writeAll(Map<String, Object> cache) {
        // Does nothing if prefs is null.
        if (prefs != null) {
            getAll();
            // Editor.clear takes effect before the puts at commit, so the file ends up holding
            // only the cache's entries. Values of any other type, such as Double or sets, are
            // skipped and so are lost.
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Remove all entries
            prefsEditor.clear();
            Object dataObject;
            String key, encryptedKey;
            for (Map.Entry<String, Object> entry : cache.entrySet()) {
                dataObject = entry.getValue();
                key = entry.getKey();
                encryptedKey = StringCipher.encrypt(key);
                if (dataObject instanceof Boolean) {
                    prefsEditor.remove(key);
                    prefsEditor.putBoolean(encryptedKey, (Boolean) dataObject);
                } else if (dataObject instanceof Float) {
                    prefsEditor.remove(key);
                    prefsEditor.putFloat(encryptedKey, (Float) dataObject);
                } else if (dataObject instanceof Integer) {
                    prefsEditor.remove(key);
                    prefsEditor.putInt(encryptedKey, (Integer) dataObject);
                } else if (dataObject instanceof Long) {
                    prefsEditor.remove(key);
                    prefsEditor.putLong(encryptedKey, (Long) dataObject);
                } else if (dataObject instanceof String) {
                    prefsEditor.remove(key);
                    prefsEditor.putString(encryptedKey, StringCipher.encrypt((String) dataObject));
                }
            }
            prefsEditor.commit();
        }
    }

    /**
     * Matches what the setters wrote, since both apply StringCipher.encrypt to the key.
     */
    public boolean contains(String key) {
        return prefs.contains(StringCipher.encrypt(key));
    }

    @Override
    protected Map<String, ?> getAll() {
        // Entries come back raw, with keys and String values still encrypted.
        return prefs.getAll();
    }


    /**
     * Store String
     */
    @Override
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringCipher.encrypt(key), StringCipher.encrypt(value));
        // apply makes the value visible to reads at once and writes it to disk later.
        editor.apply();
    }

    /**
     * Retrieve string
     *
     * @return defValue if not found
     */
    @Override
    public String getString(String key, String defValue) {
        String encryptedValue = prefs.getString(StringCipher.encrypt(key), null);
        // Only String values are encrypted, so only this getter decrypts. A missing key returns
        // defValue without calling decrypt.
        return encryptedValue != null ? StringCipher.decrypt(encryptedValue) : defValue;
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringCipher.encrypt(key), value);
        editor.apply();
    }

    public int getInt(String key, int defValue) {
        // A value stored under this key with a different type makes SharedPreferences throw
        // ClassCastException.
        return prefs.getInt(StringCipher.encrypt(key), defValue);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(StringCipher.encrypt(key), value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(StringCipher.encrypt(key), defaultValue);
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(StringCipher.encrypt(key), defValue);
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(StringCipher.encrypt(key), value);
        editor.apply();
    }

    /**
     * Store a boolean
     */
    @Override
    public void setBoolean(String identifier, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(StringCipher.encrypt(identifier), value);
        editor.apply();
    }

    /**
     * Retrieve a boolean value
     */
    @Override
    public boolean getBoolean(String identifier, boolean defaultValue) {
        return prefs.getBoolean(StringCipher.encrypt(identifier), defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(StringCipher.encrypt(key));
        editor.apply();
    }

    /**
     * Method clear.
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit makes the wipe reach disk before returning, unlike the apply-based setters.
        editor.commit();
    }
}
