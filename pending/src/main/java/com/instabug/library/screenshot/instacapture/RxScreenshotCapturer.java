/*
 * Captures a screenshot on the calling thread. ScreenshotTaker returns a deferred bitmap for the
 * activity, given the ignored view ids from the service locator, and await blocks until it
 * resolves. Any throwable is reported, logged under "IBG-Core" and passed to onCapturingFailure.
 * Otherwise, a non-null bitmap goes to onCapturingSuccess.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import vendor.DeferredValue;

public final class RxScreenshotCapturer implements CaptureStrategy {
    public static final RxScreenshotCapturer INSTANCE = new RxScreenshotCapturer();

    private RxScreenshotCapturer() {
    }

    @Override
    public void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Bitmap captured = null;
        Throwable failure = null;
        try {
            DeferredValue screenshot = ScreenshotTaker.capture(activity,
                    CoreServiceLocator.getIgnoredViewsIds());
            // When capture returns null or the awaited value is null, no callback is invoked at
            // all.
            captured = screenshot != null ? (Bitmap) screenshot.await() : null;
        } catch (Throwable throwable) {
            failure = throwable;
        }

        Throwable e = failure;
        Bitmap value;
        if (e != null) {
            String constructErrorMessage = GenericExtKt.constructErrorMessage(
                    "something went wrong while capturing screenshot using rxjava", e);
            // Reporting and logging run before the callback, so the error is recorded even if the
            // callback itself throws.
            InstabugCore.reportError(e, constructErrorMessage);
            InstabugSDKLogger.e("IBG-Core", constructErrorMessage, e);
        }

        e = failure;
        if (e != null) {
            callback.onCapturingFailure(e);
        }

        // At most one callback runs: failure wins, and success needs both no error and a non-null
        // bitmap.
        value = failure == null ? captured : null;
        Bitmap bitmap = value;
        if (bitmap != null) {
            callback.onCapturingSuccess(bitmap);
        }
    }
}
