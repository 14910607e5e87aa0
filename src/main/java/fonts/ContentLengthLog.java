package fonts;

import android.util.Log;

/** RangeHeaders' warnings about a response's length headers (written from its calls). */
public final class ContentLengthLog {
    private static final String TAG = "RangeHeaders";

    private ContentLengthLog() {
    }

    public static void warnUnparsableLength() {
        Log.e(TAG, "Unexpected Content-Length or Content-Range header");
    }

    public static void warnInconsistentLength() {
        Log.w(TAG, "Inconsistent headers: Content-Length and Content-Range give different lengths");
    }
}
