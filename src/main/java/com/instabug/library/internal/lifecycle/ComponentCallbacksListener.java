package com.instabug.library.internal.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * DefaultImpls covers low-memory and configuration changes only, so implementers must still handle
 * onTrimMemory themselves.
 */
public interface ComponentCallbacksListener extends ComponentCallbacks2 {
    /**
     * No-op implementations that implementers delegate to for callbacks they don't handle.
     */
    abstract class DefaultImpls {
        public static void onLowMemory(ComponentCallbacksListener listener) {

        }

        public static void onConfigurationChanged(ComponentCallbacksListener listener, Configuration configuration) {
        }
    }
}
