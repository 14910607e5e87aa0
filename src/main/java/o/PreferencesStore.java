/*
 * Implements SettingsStorage with private SharedPreferences files, where name selects the file and
 * key the entry. Both operations run synchronously and report through the callback. write commits
 * and returns either the stored value or an error message; read returns the value, or null when
 * the key is absent.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore implements SettingsStorage {

    private Context context;

    public PreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public void write(String name, String key, String value, StoreCallback callback) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        editor.putString(key, value);

        if (editor.commit()) {
            callback.onResult(true, value);
        } else {
            callback.onResult(false, "Failed to write data");
        }

    }

    @Override
    public void read(String name, String key, StoreCallback callback) {


        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        String value;

        try {
            value = sharedPreferences.getString(key, null);
        } catch (Exception e) {
            callback.onResult(false, e.toString());
            return;
        }

        callback.onResult(true, value);

    }

    @Override
    public void release() {
        // After release, any further read or write fails with an exception, because context is
        // null.
        context = null;
    }
}
