/*
 * Static helpers that send exceptions, log lines and custom keys to a CrashLogger component taken
 * from the default FirebaseApp. If no default app exists yet, one is created from the application
 * context. Each path fetches the logger again and does nothing when it is null. The three
 * exception methods skip ErrorModel throwables, and only recordException also forwards to
 * SecondaryErrorReporter when that reporter is enabled.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;
import com.google.firebase.FirebaseApp;

public final class CrashReporter {
    /**
     * Looks the app up again on every call instead of caching it, so the first reporting call may
     * be the one that initialises Firebase.
     */
    public static CrashLogger getCrashlytics() {
        FirebaseApp firebaseApp;
        try {
            firebaseApp = FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            // No default app yet: initialise it from the application context
            firebaseApp = FirebaseApp.initializeApp((Context) DreamApplication.getInstance());
        }
        // Null only when initializeApp returned null; otherwise the logger comes from the app's
        // component lookup by class.
        return firebaseApp != null ? firebaseApp.get(CrashLogger.class) : null;
    }

    // ErrorModel failures are not reported
    private static boolean shouldReport(Throwable th) {
        return !(th instanceof ErrorModel);
    }

    public static final void recordException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        boolean shouldReport = shouldReport(th);
        if (shouldReport) {
            CrashLogger crashlytics = getCrashlytics();
            if (crashlytics != null) {
                crashlytics.recordException(th);
            }
            // The secondary report is sent even when no CrashLogger was found.
            if (SecondaryErrorReporter.isEnabled()) {
                SecondaryErrorReporter reporter = SecondaryErrorReporter.INSTANCE;
                SecondaryErrorReporter.report(th);
            }
        }
    }

    public static final void logException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        boolean shouldReport = shouldReport(th);
        if (shouldReport) {
            CrashLogger crashlytics = getCrashlytics();
            if (crashlytics != null) {
                crashlytics.recordException(th);
            }
        }
    }

    public static final void recordThrowable(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        boolean shouldReport = shouldReport(th);
        if (shouldReport) {
            CrashLogger crashlytics = getCrashlytics();
            if (crashlytics != null) {
                crashlytics.recordException(th);
            }
        }
    }

    public static final void log(String str) {
        // A null message is skipped silently, whereas the other methods throw on null arguments.
        if (str != null) {
            CrashLogger crashlytics = getCrashlytics();
            if (crashlytics != null) {
                crashlytics.log(str);
            }
        }
    }

    public static final void setKey(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        CrashLogger crashlytics = getCrashlytics();
        if (crashlytics != null) {
            crashlytics.setCustomKey(key, value);
        }
    }
}
