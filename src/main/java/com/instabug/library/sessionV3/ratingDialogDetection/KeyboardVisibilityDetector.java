/*
 * Watches an activity's window insets to tell when the soft keyboard opens or closes, and reports
 * each change with its time to a callback. The constructor installs an insets listener on the
 * decor view. Each insets pass stamps the time and hands the check to an ordered background task,
 * so the callback runs off the main thread and fires only on real changes of input-method
 * visibility.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.Optional;

public final class KeyboardVisibilityDetector {

    public interface KeyboardCallback {
        void onKeyboardVisibilityChanged(boolean isVisible, long eventTimeMicros);
    }

    /**
     * Held weakly so the detector does not keep a finished activity alive; once it is collected,
     * attach and detach do nothing.
     */
    private final WeakReference<Activity> activityRef;
    private final KeyboardCallback callback;
    /**
     * Starts false, so an initial hidden state reports nothing and the first visible state is
     * reported.
     */
    private boolean keyboardVisible = false;
    private final View.OnApplyWindowInsetsListener insetsListener;

    public KeyboardVisibilityDetector(@NonNull Activity activity, @NonNull KeyboardCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.insetsListener = (view, insets) -> onApplyInsets(view, insets);
        this.attach();
    }

    private WindowInsets onApplyInsets(View view, @NonNull WindowInsets insets) {
        // Monotonic clock in microseconds, taken before the task is queued so the time reflects
        // when the insets arrived.
        long eventTime = System.nanoTime() / 1000L;
        PoolProvider.postOrderedIOTask("KeyboardListener", () -> handleInsets(insets, this, eventTime));
        // The decor view's own inset handling still runs on the insets.
        return view.onApplyWindowInsets(insets);
    }

    public void detach() {
        View decorView = Optional.ofNullable(activityRef.get())
                .map(Activity::getWindow)
                .map(Window::getDecorView)
                .orElse(null);

        if (decorView != null) {
            // Clearing the decor view's insets listener removes whatever listener is set there,
            // not only this detector's.
            decorView.setOnApplyWindowInsetsListener(null);
        }
    }

    private static void handleInsets(@NonNull WindowInsets insets, KeyboardVisibilityDetector detector, long eventTime) {
        boolean isVisible = insets.isVisible(WindowInsets.Type.ime());
        if (isVisible != detector.keyboardVisible) {
            detector.keyboardVisible = isVisible;
            detector.dispatchKeyboardState(isVisible, eventTime);
        }
    }

    private void attach() {
        View decorView = Optional.ofNullable(activityRef.get())
                .map(Activity::getWindow)
                .map(Window::getDecorView)
                .orElse(null);

        if (decorView != null) {
            decorView.setOnApplyWindowInsetsListener(this.insetsListener);
        }
    }

    private void dispatchKeyboardState(boolean visible, long eventTime) {
        callback.onKeyboardVisibilityChanged(visible, eventTime);
    }
}
