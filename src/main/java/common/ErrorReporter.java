package common;

import android.content.Context;

/** Reports an error met in a context (common.ErrorPropagatingCallback's): logged by common.ErrorLogger. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Context context, Throwable th) {
        ErrorLogger.logException(th);
    }
}
