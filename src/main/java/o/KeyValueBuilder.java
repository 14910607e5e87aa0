/*
 * Forwards string custom keys to a CrashlyticsCustomKeys after Kotlin null checks on every
 * argument.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValueBuilder {
    private final CrashlyticsCustomKeys delegate;

    public KeyValueBuilder(CrashlyticsCustomKeys crashlytics) {
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.delegate = crashlytics;
    }

    /**
     * A null key or value throws before the delegate is called.
     */
    public final void setCustomKey(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.setCustomKey(key, value);
    }
}
