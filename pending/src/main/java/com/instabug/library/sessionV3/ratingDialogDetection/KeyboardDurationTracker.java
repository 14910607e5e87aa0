/*
 * Adds up how long the on-screen keyboard stays visible, fed by show and hide callbacks from a
 * KeyboardVisibilityDetector it creates for an activity. reset detaches that detector and zeroes
 * the total and the open start, so tracking can begin again.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Optional;

public final class KeyboardDurationTracker implements KeyboardDurationDetector, KeyboardVisibilityDetector.KeyboardCallback {

    private final KeyboardListenerProvider keyboardListenerProvider;
    private WeakReference<KeyboardVisibilityDetector> activityRef;
    private Long keyboardStartMicros;
    private long keyboardDurationMicros = 0L;

    public KeyboardDurationTracker(@NonNull KeyboardListenerProvider keyboardEventListenerProvider) {
        this.keyboardListenerProvider = keyboardEventListenerProvider;
    }

    @Override
    public void attachToActivity(@NonNull Activity activity) {
        KeyboardVisibilityDetector currentDetector = activityRef != null ? activityRef.get() : null;
        // A new detector is made only when none is kept or the kept one was already collected.
        if (currentDetector == null) { //Make sure that we don't add many listeners for the same activity.
            activityRef = new WeakReference<>(keyboardListenerProvider.createKeyboardListener(activity, this));
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisible, long eventTimeMicros) {
        if (isVisible) {
            // A second show without a hide in between replaces the start, so only the latest show
            // is counted.
            keyboardStartMicros = eventTimeMicros;
        } else {
            endKeyboardSession(eventTimeMicros);
        }
    }

    private void endKeyboardSession(long eventTimeMicros) {
        Optional.ofNullable(keyboardStartMicros)
                .filter(start -> start > 0) // ignore invalid start
                .ifPresent(start -> {
                    // Example: shown at 1,000,000 and hidden at 1,600,000 adds 600,000
                    // microseconds; a hide with no stored start, or with a start of zero, adds
                    // nothing.
                    long duration = eventTimeMicros - start;
                    keyboardDurationMicros += duration;
                    keyboardStartMicros = null;
                });
    }

    @Override
    @Nullable
    public Long getDuration() {
        // A total of zero, as after reset or before any completed show and hide pair, is reported
        // as null.
        return Optional.of(keyboardDurationMicros)
                .filter(duration -> duration > 0).orElse(null);
    }

    @Override
    public void reset() {
        Optional.ofNullable(activityRef)
                .map(WeakReference::get)
                .ifPresent(KeyboardVisibilityDetector::detach);
        activityRef = null;
        keyboardStartMicros = null;
        keyboardDurationMicros = 0L;
    }
}
