/*
 * Runs one screenshot capture for an activity and covers masked regions before handing the image
 * back. start checks for a missing activity and for low memory, then launches the hierarchy
 * extractor's async work and the capturing strategy side by side. When the strategy delivers a
 * bitmap, a wrapping callback waits for the extractor's list of rects, paints them onto the bitmap
 * and passes the result to the caller's callback. Any failure along the way reaches that callback
 * as onCapturingFailure instead.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.ActivityHolder;
import com.instabug.library.screenshot.ScreenshotCaptor.CapturingCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class ScreenshotCapturerImpl implements ScreenshotCapturer {

    private final CapturingCallback callback;
    private final ActivityHolder activityHolder;
    private final CapturingStrategy capturingStrategy;
    /**
     * Supplies, through captureAsync, a Future whose value is the list of Rects to paint over.
     */
    private final ScreenshotCaptureFactory hierarchyExtractor;

    public ScreenshotCapturerImpl(CapturingCallback listener,
                                  ActivityHolder activity,
                                  CapturingStrategy capturingStrategy,
                                  ScreenshotCaptureFactory hierarchyExtractor) {
        callback = listener;
        activityHolder = activity;
        this.capturingStrategy = capturingStrategy;
        this.hierarchyExtractor = hierarchyExtractor;
    }

    @NonNull
    @Override
    public ActivityHolder getCaptureTarget() {
        return activityHolder;
    }

    @Override
    public void start() {
        // Both early exits below report a failure and return without starting any capture, so the
        // caller's callback still gets an answer.
        final Activity activity = getCaptureTarget().getActivity();
        if (activity == null) {
            getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
            return;
        }
        if (checkLowMemory(activity, getCallback())) return;

        InstabugSDKLogger.d("IBG-Core", "start capture screenshot");

        captureInitial(activity);
    }

    @Override
    public CapturingCallback getCallback() {
        return callback;
    }

    // region internal logic
    private boolean checkLowMemory(Activity activity, final @NonNull CapturingCallback callback) {
        if (MemoryUtils.isLowMemory(activity)) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
            callback.onCapturingFailure(new Throwable("Your activity is currently in low memory"));
            Toast.makeText(activity, LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.instabug_str_capturing_screenshot_error, activity), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void captureInitial(final Activity activity) {
        // Extraction starts before the capture so that both run at the same time; the Future is
        // awaited only once a bitmap arrives.
        final Future maskingRects = hierarchyExtractor.captureAsync(activity);
        capturingStrategy.capture(activity, createCallback(maskingRects));
    }

    private CapturingCallback createCallback(final Future maskingRects) {

        // Wraps the caller's callback so that each successful bitmap is masked before delivery,
        // while strategy failures pass straight through.
        return new CapturingCallback() {
            @Override
            public void onCapturingSuccess(@NonNull final Bitmap bitmap) {
                Bitmap maskedBitmap = null;
                Throwable error = null;
                try {
                    // get() blocks this callback's thread until extraction finishes; an extraction
                    // exception, an interrupt, or a failure while drawing is caught below.
                    maskedBitmap = drawMasks(bitmap, (List) maskingRects.get());
                }
                catch (final Throwable throwable) {
                    error = throwable;
                }
                // A failure is reported to InstabugCore and logged, then given to the caller in
                // place of success, so only one of the two callbacks fires per bitmap.
                if (error != null) {
                    final String constructErrorMessage = GenericExtKt.constructErrorMessage("couldn't mask bitmap", error);
                    InstabugCore.reportError(error, constructErrorMessage);
                    InstabugSDKLogger.e("IBG-Core", constructErrorMessage, error);
                }
                if (error != null) {
                    ScreenshotCapturerImpl.this.getCallback().onCapturingFailure(error);
                }
                final CapturingCallback callback = ScreenshotCapturerImpl.this.getCallback();
                if (error == null) {
                    callback.onCapturingSuccess(maskedBitmap);
                }
            }
            
            @Override
            public void onCapturingFailure(@NonNull final Throwable throwable) {
                ScreenshotCapturerImpl.this.getCallback().onCapturingFailure(throwable);
            }
        };
    }

    /**
     * Draws onto the given bitmap in place and returns that same object; a default Paint fills
     * each rect with solid black, and an empty list leaves the bitmap unchanged. Drawing needs a
     * mutable bitmap, because a Canvas cannot be built on an immutable one.
     */
    private Bitmap drawMasks(Bitmap bitmap, List rects) {
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        final Iterator iterator = rects.iterator();
        while (iterator.hasNext()) {
            canvas.drawRect((Rect) iterator.next(), paint);
        }
        return bitmap;
    }

    // endregion
}
