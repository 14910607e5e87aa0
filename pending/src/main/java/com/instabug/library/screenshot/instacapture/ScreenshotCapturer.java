/*
 * Defines a capturer that works on an ActivityHolder target, begins with start() and reports
 * through a CapturingCallback. The nested CapturerFactory assembles a ScreenshotCapturerImpl from
 * a CaptureRequest. It wraps the request's activity in a new ActivityHolder, picks a
 * CapturingStrategy by the request's mode, passes the request's callback through, and adds a
 * hierarchy extractor taken from ScreenshotCaptureFactory.
 */
package com.instabug.library.screenshot.instacapture;

import androidx.annotation.NonNull;

import com.instabug.library.instacapture.ActivityHolder;
import com.instabug.library.screenshot.ScreenshotCaptor;

public interface ScreenshotCapturer {

    ActivityHolder getCaptureTarget();

    void start();

    ScreenshotCaptor.CapturingCallback getCallback();

    // region Factory
    CapturerFactory FACTORY = CapturerFactory.INSTANCE;

    /**
     * Each call builds a new capturer, and start() must still be called on it to begin capturing.
     */
    public static ScreenshotCapturer create(CaptureRequest request) {
        return FACTORY.create(request);
    }

    public final class CapturerFactory {
        static final CapturerFactory INSTANCE = new CapturerFactory();
        private CapturerFactory() {}

        @NonNull
        public final ScreenshotCapturer create(@NonNull CaptureRequest args) {
            ScreenshotCaptureFactory hierarchyExtractor =
                    ScreenshotCaptureFactory.Factory.create$default(ScreenshotCaptureFactory.FACTORY, null, null, 3, null);
            ActivityHolder activityHolder = new ActivityHolder(args.getActivity());
            CapturingStrategy capturingStrategy = CapturingStrategy.FACTORY.create(args.getMode());
            ScreenshotCaptor.CapturingCallback callback = args.getCallback();
            return new ScreenshotCapturerImpl(
                callback,
                activityHolder,
                capturingStrategy,
                hierarchyExtractor
            );
        }
    }
    // endregion
}
