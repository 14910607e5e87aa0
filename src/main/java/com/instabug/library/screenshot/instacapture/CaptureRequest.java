/*
 * Carries the inputs of one capture: the int mode that CapturerFactory uses to pick a
 * CapturingStrategy, the activity to capture, and the callback that receives the bitmap or the
 * failure.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.instabug.library.screenshot.ScreenshotCaptor.CapturingCallback;

public final class CaptureRequest {

    /**
     * Stored as given, without checks; CapturingStrategy.FACTORY.create interprets it.
     */
    private final int mode;
    private final Activity activity;
    private final CapturingCallback callback;

    /**
     * @param mode the capture mode
     */
    public CaptureRequest(int mode, @NonNull Activity activity, @NonNull CapturingCallback listener) {
        this.mode = mode;
        this.activity = activity;
        this.callback = listener;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final CapturingCallback getCallback() {
        return this.callback;
    }

    public final int getMode() {
        return this.mode;
    }
}
