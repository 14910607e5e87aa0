package o;

import android.util.Log;

/** o.EncryptedPreferenceStore's log helper (written from its calls): made over the store, it writes the migration's lines to android.util.Log. */
final class SptLog {
    private final EncryptedPreferenceStore store;

    SptLog(EncryptedPreferenceStore store) {
        this.store = store;
    }

    static void log(String message) {
        Log.d("SPT", message);
    }

    static void logError(String message, Throwable throwable) {
        Log.e("SPT", message, throwable);
    }
}
