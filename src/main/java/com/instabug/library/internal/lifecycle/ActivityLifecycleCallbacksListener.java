/*
 * Extends Application.ActivityLifecycleCallbacks with static empty bodies for four callbacks:
 * stopped, save-instance-state, paused and resumed. An implementer can forward these to them and
 * write real logic only for the callbacks it needs. Each helper takes the listener as its first
 * argument and ignores every argument.
 */
package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityLifecycleCallbacksListener extends Application.ActivityLifecycleCallbacks {
    /**
     * No-op implementations that implementers delegate to for callbacks they don't handle.
     */
    abstract class DefaultImpls {
        public static void onActivityStopped(ActivityLifecycleCallbacksListener listener, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityLifecycleCallbacksListener listener, Activity activity, Bundle bundle) {
        }

        public static void onActivityPaused(ActivityLifecycleCallbacksListener listener, Activity activity) {
        }

        public static void onActivityResumed(ActivityLifecycleCallbacksListener listener, Activity activity) {
        }
    }
}
