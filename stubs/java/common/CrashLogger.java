package common;

/**
 * Stands in for Firebase Crashlytics (firebase-crashlytics is not served). CrashReporter asks the
 * Firebase app for it as it asks for Crashlytics; no component registers it, so that lookup gives
 * null and nothing is sent.
 */
public class CrashLogger {
    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }

    public void setCustomKey(String key, String value) {
    }
}
