/*
 * Singleton media projection strategy whose capture step launches the permission request activity
 * for the given activity. The capturing callback is forwarded to that launch along with two fixed
 * flags.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;
import com.instabug.library.screenshot.ScreenshotCaptor;

public final class RequestPermissionCapture extends ScreenshotStrategy {
    public static final RequestPermissionCapture INSTANCE = new RequestPermissionCapture();

    private RequestPermissionCapture() {
    }

    @Override
    public void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        RequestPermissionActivityLauncher.start(activity, false, true, callback);
    }
}
