/*
 * Turns activity and memory callbacks into session start and end events posted to SessionManager,
 * and passes activity creation, resume and destruction on to the rating dialog detector. A static
 * flag records whether the process is taken to be in the background. It starts true, so the first
 * resumed activity posts a start event and clears it, and each end event sets it again. End events
 * come from a hidden-UI memory trim. They also come from a stop or destroy that leaves the
 * activity counter at zero while a foreground service is running.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleCallbacksListener;
import com.instabug.library.internal.lifecycle.ComponentCallbacksListener;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.di.SessionDependencies;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetection;
import com.instabug.library.tracking.ActivityCounter;

import o.onPopulateEventForHost;

/**
 * Listener that monitors the application's life cycle to detect foreground and background
 * transitions, and posts the matching session events (start and end) to {@link SessionManager}.
 *
 * <p>It uses the {@link ActivityCounter} and the running foreground services to decide when
 * the app went to the background, and forwards activity events to the rating dialog detection.
 *
 * <p>This is a singleton accessible via {@link #instance}.
 */
public final class SessionLifecycleListener implements
        ActivityLifecycleCallbacksListener, ComponentCallbacksListener {

    /**
     * The only instance, since the constructor is private.
     */
    public static final SessionLifecycleListener instance = new SessionLifecycleListener();
    /**
     * Static, so the flag is shared across the process; it is true at class load so the very first
     * resume counts as coming to the foreground.
     */
    private static boolean inBackground = true;

    private SessionLifecycleListener() {
    }

    private ActivityCounter getActivityCounter() {
        return ActivityCounter.Companion.getInstance();
    }

    private RatingDialogDetection getRatingDetector() {
        return SessionDependencies.INSTANCE.getRatingDialogDetection();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        getRatingDetector().onActivityCreated(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Only the first resume after a background transition posts a start event; later resumes
        // while in the foreground only reach the detector.
        if (inBackground) {
            onAppForeground();
        }
        getRatingDetector().onActivityResumed(
                onPopulateEventForHost.$values(activity.getClass()).valueOf()
        );
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        getRatingDetector().onActivityDestroyed(
                onPopulateEventForHost.$values(activity.getClass()).valueOf()
        );
        // Same zero-count check as onActivityStopped, so either callback can lead to an end event.
        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (getActivityCounter().getCount() == 0) {
            checkForegroundService();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleCallbacksListener.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLifecycleCallbacksListener.DefaultImpls.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleCallbacksListener.DefaultImpls.onActivityStarted(this, activity);
    }

    private void checkForegroundService() {
        // Stays false when no application context is available, so no end event is posted in that
        // case.
        boolean serviceRunning = false;
        Context ctx = Instabug.getApplicationContext();
        if (ctx != null) {
            serviceRunning = ServiceUtils.hasForegroundServiceRunning(ctx);
        }
        // An end event is posted only when a foreground service is found; with none running,
        // nothing is posted here and the flag is left unchanged.
        if (serviceRunning) {
            onAppBackground();
        }
    }

    private void onAppBackground() {
        // The flag is not consulted first, so repeated calls post repeated end events.
        SessionManager.INSTANCE.post(new SessionEvent.SessionEndEvent(false, 1, null));
        inBackground = true;
    }

    private void onAppForeground() {
        SessionManager.INSTANCE.post(new SessionEvent.SessionStartEvent(false, 1, null));
        inBackground = false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ComponentCallbacksListener.DefaultImpls.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ComponentCallbacksListener.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // The UI was hidden, so the app went to the background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Any other trim level is ignored.
            onAppBackground();
        }
    }

}
