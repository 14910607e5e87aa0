/*
 * Singleton media projection strategy whose capture step ignores the activity and passes the
 * callback to the shared ScreenshotHelper instance, which reports the result through it.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class DefaultScreenshotStrategy extends ScreenshotStrategy {
    public static final DefaultScreenshotStrategy INSTANCE = new DefaultScreenshotStrategy();

    private DefaultScreenshotStrategy() {
    }

    @Override
    public void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        com.instabug.library.screenshot.ScreenshotHelper.getInstance().capture(callback);
    }
}
