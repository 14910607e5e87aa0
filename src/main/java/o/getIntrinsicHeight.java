package o;

import android.util.Log;

/** The debug log line o.MmkvStore writes about the notification bytes it stores. */
public final class getIntrinsicHeight {
    private getIntrinsicHeight() {
    }

    public static void values(String message) {
        Log.d("MmkvStore", message);
    }
}
