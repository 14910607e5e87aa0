/*
 * Decides whether and when to show the onboarding welcome screen, then launches OnboardingActivity
 * over the current target activity. scheduleAutoWelcome waits ten seconds and rechecks eligibility
 * before calling showWelcomeMessage, which rejects a disabled SDK, state 2 or a lack of invocation
 * events. A foreground that is not busy gets the screen at once; otherwise one subscription, held
 * in welcomeSubscription, waits for a session start or for the foreground to become available, and
 * is disposed when the wait ends. Launch failures are reported as non-fatal diagnostics rather
 * than thrown.
 */
package com.instabug.bug.onboardingbugreporting.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.instabug.bug.invocation.InvocationEventManager;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.settings.BugReportingSettings;
import com.instabug.library.Instabug;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import o.getVisibleVirtualViews;

/**
 * A manager to handle the onboarding bug reporting welcome message.
 */
public final class WelcomeMessageManager implements WelcomeMessageHandler {
    /**
     * The single pending event-bus subscription, or null when nothing is waiting; its presence
     * keeps showWelcomeMessage from registering a second one.
     */
    private IBGDisposable welcomeSubscription;

    // start the OnboardingActivity that has the onboarding bug reporting welcome view
    private static final void startOnboardingActivity(int welcomeMessageState, WelcomeMessageManager this$0) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        // With no target activity, or one that is finishing, the launch is skipped silently.
        Activity activity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = OnboardingActivity.newIntent(activity, welcomeMessageState);
            boolean resolved = false;
            // API 33 added the ResolveInfoFlags overload of resolveActivity; older versions use
            // the int-flags overload, and both pass no flags.
            if (Build.VERSION.SDK_INT >= 33) {
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0));
                if (resolveInfo != null) {
                    resolved = true;
                }
            } else {
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, 0);
                if (resolveInfo != null) {
                    resolved = true;
                }
            }
            // Starting an intent that resolves to nothing would throw ActivityNotFoundException,
            // so that case becomes a diagnostic report instead.
            if (resolved) {
                activity.startActivity(intent);
            } else if (!resolved) {
                this$0.reportWelcomeMessageFailure(welcomeMessageState);
            }
        }
    }

    // schedule while checking if the welcome message should be shown
    private static final void showWelcomeMessageIfEligible(WelcomeMessageManager this$0) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        // Runs when the ten-second timer fires, so state and invocation events are read now rather
        // than when scheduled; state 2 or a null event list ends it without the error logs
        // showWelcomeMessage would write.
        if (BugReportingSettings.getInstance().getWelcomeMessageState() == 2 || InvocationEventManager.getInstance().getInvocationEvents() == null) {
            return;
        }
        InstabugInvocationEvent[] invocationEvents = InvocationEventManager.getInstance().getInvocationEvents();
        getVisibleVirtualViews.InstrumentAction(invocationEvents);
        // Empty arrays are rejected here because hasInvocationEvent returns true for length 0.
        if (invocationEvents.length == 0 || !this$0.hasInvocationEvent()) {
            return;
        }
        InstabugSDKLogger.v("IBG-BR", "get welcome message " + BugReportingSettings.getInstance().getWelcomeMessageState());
        this$0.showWelcomeMessage(BugReportingSettings.getInstance().getWelcomeMessageState());
    }

    // retry to present the welcome message
    private static final void retryWelcomeMessage(WelcomeMessageManager this$0, int welcomeMessageState) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        // Reached one second after a ForegroundAvailable event; scheduleWelcomeMessage checks the
        // busy flag again before showing.
        this$0.scheduleWelcomeMessage(welcomeMessageState);
    }

    // handles the onboarding show requests
    private static final void onSessionEventForWelcome(WelcomeMessageManager this$0, int welcomeMessageState, IBGSdkCoreEvent ibgSdkCoreEvent) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        getVisibleVirtualViews.InstrumentAction(ibgSdkCoreEvent, "ibgSdkCoreEvent");
        // Any session-typed event ends the wait: the message is shown only for SessionStarted with
        // a non-busy foreground, but the subscription is disposed either way, so a busy foreground
        // at that moment drops the message until showWelcomeMessage is called again.
        if (getVisibleVirtualViews.$values((Object) ibgSdkCoreEvent.getType(), (Object) "session")) {
            if ((ibgSdkCoreEvent instanceof IBGSdkCoreEvent.Session.SessionStarted) && !InstabugCore.isForegroundBusy()) {
                this$0.presentWelcomeMessage(welcomeMessageState);
            }
            this$0.disposeSubscription();
        }
    }

    // attempt to show the welcome message
    private static final void showWelcomeMessageNow(WelcomeMessageManager this$0, int welcomeMessageState) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        this$0.presentWelcomeMessage(welcomeMessageState);
    }

    private static final void onCoreEventForWelcome(WelcomeMessageManager this$0, int welcomeMessageState, IBGSdkCoreEvent coreEvent) {
        getVisibleVirtualViews.InstrumentAction(this$0, "this$0");
        getVisibleVirtualViews.InstrumentAction(coreEvent, "coreEvent");
        this$0.onForegroundAvailable(welcomeMessageState, coreEvent);
    }

    private final void reportWelcomeMessageFailure(int welcomeMessageState) {
        // Example: state 1 gives "Failed to show welcome message with state: 1", a newline, "due
        // to error at: ", a newline, then the exception message "OnboardingActivity".
        Throwable exception = new ActivityNotFoundException("OnboardingActivity");
        StringBuilder posLines = new StringBuilder();
        posLines.append("Failed to show welcome message with state: ").append(welcomeMessageState);
        posLines.append("\ndue to error at: ");
        String message = exception.getMessage();
        IBGDiagnostics.reportNonFatal(exception, posLines.toString() + '\n' + (message == null ? "" : message));
    }

    /**
     * if the App allows automatically showing the onboarding bug reporting welcome screen,
     * then a 10-second timer is set, on which the welcome screen will be launched.
     */
    @Override
    public void scheduleAutoWelcome() {
        // Only this setting decides whether the timer is set; the welcome state is merely logged
        // here and checked when the timer fires.
        boolean shouldAutoShowOnboarding = SettingsManager.getInstance().shouldAutoShowOnboarding();
        InstabugSDKLogger.v("IBG-BR", new StringBuilder().append("Checking if should show welcome message, Should show ").append(shouldAutoShowOnboarding).append(", Welcome message state ").append(BugReportingSettings.getInstance().getWelcomeMessageState()).toString());
        if (shouldAutoShowOnboarding) {
            // post on the current thread's looper, or the main looper when the thread has none
            Looper defaultThreadLooper = Looper.myLooper();
            if (defaultThreadLooper == null) {
                defaultThreadLooper = Looper.getMainLooper();
            }
            Handler handler = new Handler(defaultThreadLooper);
            handler.postDelayed(() -> showWelcomeMessageIfEligible(this), 10000);
        }
    }

    /**
     * @param welcomeMessageState welcome message available state
     */
    @Override
    public void showWelcomeMessage(int welcomeMessageState) {
        // Guards run in order: SDK enabled, state not 2 (logged as DISABLED), a non-empty event
        // array, then at least one event other than NONE.
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show intro message while SDK is Disabled");
            return;
        }

        if (welcomeMessageState == 2) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while WelcomeMessageState is DISABLED");
            return;
        }

        if (InvocationEventManager.getInstance().getInvocationEvents() != null) {
            InstabugInvocationEvent[] invocationEvents = InvocationEventManager.getInstance().getInvocationEvents();
            getVisibleVirtualViews.InstrumentAction(invocationEvents);
            if (invocationEvents.length == 0) {
                InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while invocation event is NONE");
                return;
            }
        }

        if (!hasInvocationEvent()) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while invocation event is NONE");
            return;
        }

        // In the background with nothing pending, wait for a session event instead of launching.
        // If a subscription already exists, the else branch runs even in the background.
        if (!InstabugCore.isAppOnForeground() && welcomeSubscription == null) {
            welcomeSubscription = IBGCoreEventSubscriber.subscribe(event -> onSessionEventForWelcome(this, welcomeMessageState, event));
        } else {
            // Foreground not busy: present right away, leaving any existing subscription
            // untouched.
            if (!InstabugCore.isForegroundBusy()) {
                presentWelcomeMessage(welcomeMessageState);
                return;
            }

            // Busy with a subscription already pending: keep it and add no second one.
            if (welcomeSubscription != null) {
                return;
            }

            // Busy foreground: wait for a ForegroundAvailable core event, handled by
            // onForegroundAvailable.
            welcomeSubscription = IBGCoreEventSubscriber.subscribe(coreEvent -> onCoreEventForWelcome(this, welcomeMessageState, coreEvent));
        }
    }

    public void onForegroundAvailable(int welcomeMessageState, IBGSdkCoreEvent coreEvent) {
        // Other core events are ignored and the subscription stays active.
        if (coreEvent instanceof IBGSdkCoreEvent.ForegroundAvailable) {
            PoolProvider.postDelayedTask(() -> retryWelcomeMessage(this, welcomeMessageState), 1000);
        }
    }

    public void scheduleWelcomeMessage(int welcomeMessageState) {
        // Still busy: return without disposing, so the subscription remains and a later
        // ForegroundAvailable event retries.
        if (InstabugCore.isForegroundBusy()) {
            return;
        }

        // The show is posted to the main thread and the subscription disposed immediately, so
        // further events cause no second attempt.
        PoolProvider.postMainThreadTask(() -> showWelcomeMessageNow(this, welcomeMessageState));
        disposeSubscription();
    }

    public boolean hasInvocationEvent() {
        InstabugInvocationEvent[] invocationEvents = InvocationEventManager.getInstance().getInvocationEvents();
        boolean result = false;
        if (invocationEvents == null) {
            return false;
        }

        // Examples: null gives false, a lone NONE gives false, a lone other event gives true, two
        // or more events give true whatever they are, and an empty array also gives true.
        if (invocationEvents.length != 1) {
            result = true;
        } else if (invocationEvents[0] != InstabugInvocationEvent.NONE) {
            return true;
        }

        return result;
    }

    public void disposeSubscription() {
        if (welcomeSubscription != null) {
            welcomeSubscription.dispose();
        }
        // Nulled even when already null, so a later showWelcomeMessage call may subscribe again.
        welcomeSubscription = null;
    }

    public void presentWelcomeMessage(int welcomeMessageState) {
        // The activity launch is wrapped in a runnable handed to PresentationManager rather than
        // started directly.
        PresentationManager.getInstance().show(() -> startOnboardingActivity(welcomeMessageState, this));
    }
}
