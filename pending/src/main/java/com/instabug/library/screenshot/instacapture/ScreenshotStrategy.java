/*
 * Base for media projection screenshot strategies. capture skips finishing activities, stops a
 * running screen recording and then delegates to the subclass's doCapture. Any throwable from
 * those steps is reported, logged and passed to onCapturingFailure, while success reporting is
 * left to doCapture. The companion picks a strategy only when media projection capture is enabled
 * in SettingsManager: type 0 gives RequestPermissionCapture, type 1 gives
 * DefaultScreenshotStrategy, and any other type gives null.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

public abstract class ScreenshotStrategy implements CaptureStrategy {
    public static final Companion Companion = new Companion();

    @Override
    public void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");
        Throwable failure = null;
        try {
            boolean finishing = activity.isFinishing();
            // For a finishing activity nothing is captured and neither callback is invoked.
            if (!finishing) {
                // The STOP_TRIM_KEEP action is posted on the auto screen recording bus before
                // doCapture is invoked, and only while SettingsManager reports a recording in
                // progress.
                stopScreenRecordingIfNeeded();
                doCapture(activity, callback);
            }
        } catch (Throwable e) {
            failure = e;
        }
        Throwable error = failure;
        if (error != null) {
            String constructErrorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot Using MediaProjection",
                    error);
            InstabugCore.reportError(error, constructErrorMessage);
            InstabugSDKLogger.e("IBG-Core", constructErrorMessage, error);
        }
        // Only throwables raised synchronously inside the try block reach this failure callback;
        // results that doCapture delivers later go through the callback on their own.
        Throwable captureError = failure;
        if (captureError != null) {
            callback.onCapturingFailure(captureError);
        }

    }

    private final void stopScreenRecordingIfNeeded() {
        if (SettingsManager.getInstance().isScreenCurrentlyRecorded()) {
            AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
        }
    }

    /**
     * Implementations own the callback for the result; capture calls them only for activities that
     * are not finishing.
     */
    public abstract void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback callback);

    public static final class Companion {

        private Companion() {
        }

        private final boolean isMediaProjectionEnabled() {
            return SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled();
        }

        /**
         * Maps 0 and 1 to the two singleton strategies; any other value yields null.
         */
        private final ScreenshotStrategy strategyFor(int captureType) {
            ScreenshotStrategy strategy;
            switch (captureType) {
                case 0:
                    strategy = RequestPermissionCapture.INSTANCE;
                    break;
                case 1:
                    strategy = DefaultScreenshotStrategy.INSTANCE;
                    break;
                default:
                    strategy = null;
            }

            return strategy;
        }


        /**
         * Example: setting on and type 1 gives DefaultScreenshotStrategy.INSTANCE; setting off
         * gives null for every type, so callers must handle null.
         */
        public final CaptureStrategy getCapturer(int captureType) {
            CaptureStrategy capturer;
            Companion companion = ScreenshotStrategy.Companion;
            if (companion.isMediaProjectionEnabled()) {
                capturer = companion.strategyFor(captureType);

            } else {
                capturer = null;
            }
            return capturer;
        }
    }
}
