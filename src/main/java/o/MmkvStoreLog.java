package o;

import android.util.Log;

/** The debug log line o.MmkvStore writes about the notification bytes it stores (and o.EncryptedPreferenceStore about a value of unknown type). */
public final class MmkvStoreLog {
    private MmkvStoreLog() {
    }

    public static void debug(String message) {
        Log.d("MmkvStore", message);
    }

    /** The same line under the name o.EncryptedPreferenceStore calls. */
    public static void log(String message) {
        debug(message);
    }
}
