/*
 * Creates a KeyboardVisibilityDetector for an activity; the detector attaches its insets listener
 * while being built, so it comes back already listening.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class KeyboardListenerFactory implements KeyboardListenerProvider {
    @Override
    public KeyboardVisibilityDetector createKeyboardListener(@NonNull Activity activity, @NonNull KeyboardVisibilityDetector.KeyboardCallback keyboardCallback) {
        return new KeyboardVisibilityDetector(activity, keyboardCallback);
    }
}
