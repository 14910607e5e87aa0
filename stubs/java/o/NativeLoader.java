/*
 * Stand-in for loading React Native's native libraries (the bridge, Hermes, fbjni), which are built for Android
 * devices and can't load on the JVM. SoLoader is put in its no-op mode: asking for a library succeeds without loading
 * one, so React Native's Java side starts, and any call into native code (such as running JS) fails.
 */
package o;

import android.app.Application;

import com.facebook.soloader.SoLoader;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void load(Application application) {
        SoLoader.setInTestMode();
        SoLoader.init(application, false);
    }
}
