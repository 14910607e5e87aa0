/*
 * Drives ReactHomeActivity and related React screens through Robolectric: the launcher's content
 * view, its install and launch events, the popup and shared-team preview screens, and the in-app
 * update flow. Play Core's AppUpdateManagerFactory is shadowed so that create returns the
 * FakeAppUpdateManager held in ShadowPlayStore.store. playStoreWithUpdate switches the update
 * feature flag on and configures that fake, and the @After method switches both back off. The
 * update tests idle the main looper after setup so that the asynchronous update check has run
 * before they assert.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.facebook.react.ReactRootView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import app.FeatureFlags;
import java.util.Map;
import shared.ReactRouteParams;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The launcher comes up as the manifest starts it: its content is React Native's root view of the app's module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeActivityTest.ShadowPlayStore.class})
public class ReactHomeActivityTest {

    @Test
    public void launcherComesUpWithItsReactRoot() {
        // setup takes the activity through create, start, postCreate, resume and visible;
        // try-with-resources closes the controller and so destroys the activity.
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            // The first child of android.R.id.content is the view given to setContentView.
            View content = ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(content instanceof ReactRootView);
            // The root view must load the module name that the bridge reports.
            assertEquals(o.ReactBridge.INSTANCE.moduleName(), ((ReactRootView) content).getJSModuleName());
        }
    }

    /** The launcher's start tracks the launch: a first start also the install, a second only the launch. */
    @Test
    public void aFirstStartSendsAppInstalledAndAppLaunchedASecondOnlyAppLaunched() {
        // A fresh install: no launch counted yet (the device's settings outlive a test in this process).
        DreamApplication.getInstance().getSettings().remove(core.StorageKeys.LAUNCH_COUNT);
        // The publisher may call back on another thread, hence a copy-on-write list.
        java.util.List<String> names = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.app.dream11.core.factory.ServiceFactory.getInstance().getCoreServices().getEventPublisher().events()
                .subscribe(published -> names.add(published.getEvent().getEventName()));
        // Each setup-and-close is a separate launcher start; the second one sees the launch count
        // that the first stored.
        Robolectric.buildActivity(ReactHomeActivity.class).setup().close();
        assertTrue(names.contains("AppInstalled"));
        assertTrue(names.contains("AppLaunched"));
        // Cleared so that the second start's events are judged on their own.
        names.clear();
        Robolectric.buildActivity(ReactHomeActivity.class).setup().close();
        assertFalse(names.contains("AppInstalled"));
        assertTrue(names.contains("AppLaunched"));
    }

    /** JS's popup form of a route (RN_FLOW with isPopup) comes up with the React root; a route with text input resizes for the keyboard. */
    @Test
    public void popupFormComesUpWithItsReactRootResizedForTheRoutesInput() {
        // createIntent packs the route name and its empty params into the intent that the popup
        // screen reads.
        Intent intent = ReactTransparentActivity.Companion.createIntent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), new ReactRouteParams("UPCTextField", Map.of()));
        try (ActivityController<ReactTransparentActivity> c = Robolectric.buildActivity(ReactTransparentActivity.class, intent).setup()) {
            View content = ((ViewGroup) c.get().findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(content instanceof ReactRootView);
            // Only the adjust bits of softInputMode are compared; the mask drops the state bits.
            assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                    c.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        }
    }

    /** A shared team's link opens its preview in a React screen of its own, which hands its results to the bridge. */
    @Test
    public void aSharedTeamsPreviewOpensInItsOwnReactScreen() {
        // The launch intent carries the link's data as a Bundle under "params".
        android.os.Bundle params = new android.os.Bundle();
        params.putString("flowStateName", "TEAM_PREVIEW_SHARED_TEAM");
        params.putString("snapshotId", "snap-7");
        Intent link = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), ReactHomeActivity.class)
                .putExtra("params", params);
        try (ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class, link).setup()) {
            // The launcher starts the preview screen itself; Robolectric records that intent
            // instead of launching it.
            Intent preview = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(com.garmeza.react.D11ReactActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals("TeamPreview", preview.getStringExtra("route"));
            assertEquals("snap-7", preview.getBundleExtra("routeParams").getString("snapshotId"));
            // Paused so that the home activity is in the covered state while the preview screen is
            // set up.
            home.pause(); // the screen opened over it
            try (ActivityController<com.garmeza.react.D11ReactActivity> screen =
                         Robolectric.buildActivity(com.garmeza.react.D11ReactActivity.class, preview).setup()) {
                View content = ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
                assertEquals(o.ReactBridge.INSTANCE.moduleName(), ((ReactRootView) content).getJSModuleName());
                java.util.List<Integer> results = new java.util.ArrayList<>();
                // The callback receives request code, result code and data; being a Kotlin
                // function, it must return Unit.
                o.ReactBridge.INSTANCE.registerActivityResultCallback((code, result, data) -> {
                    results.add(code);
                    return kotlin.Unit.INSTANCE;
                });
                // The result is forwarded to the bridge's callback, and request code 600 must
                // arrive unchanged.
                screen.get().onActivityResult(600, Activity.RESULT_OK, null);
                assertEquals(java.util.List.of(600), results);
            }
        }
    }

    /** The Play Store's update service, as Play's own test double of it plays it. */
    @Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
    public static class ShadowPlayStore {
        /**
         * Set by playStoreWithUpdate and reset to null after each test; create hands out whatever
         * it holds, including null.
         */
        public static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    // Enables the in-app update flag, installs a new fake for the factory to return, and makes it
    // report an update with version code 2 of the given type and priority.
    private static FakeAppUpdateManager playStoreWithUpdate(int type, int priority) {
        FeatureFlags.putValue("in_app_update_enabled", true);
        ShadowPlayStore.store = new FakeAppUpdateManager(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        ShadowPlayStore.store.setUpdateAvailable(2, type);
        ShadowPlayStore.store.setUpdatePriority(priority);
        return ShadowPlayStore.store;
    }

    @After
    public void updatesOff() {
        // FeatureFlags values persist across tests in this JVM, so the flag is turned off again.
        FeatureFlags.putValue("in_app_update_enabled", false);
        ShadowPlayStore.store = null;
    }

    @Test
    public void aFlexibleUpdateDownloadsAndRestartsTheApp() {
        FakeAppUpdateManager store = playStoreWithUpdate(AppUpdateType.FLEXIBLE, 4);
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            // Runs the asynchronous update-info callback that decides whether to prompt.
            shadowOf(Looper.getMainLooper()).idle();
            ReactHomeActivity home = c.get();
            assertTrue(store.isConfirmationDialogVisible());
            // collectUpdateFlags reports the availability that the check found.
            assertEquals(true, home.collectUpdateFlags().get("appUpdateAvailable"));
            // Refused, the side drawer's update item asks again.
            store.userRejectsUpdate();
            // After a refusal, the side drawer's entry point starts the flexible flow again.
            home.startPlayStoreAppUpdate("sideDrawer");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(store.isConfirmationDialogVisible());

            store.userAcceptsUpdate();
            store.downloadStarts();
            store.downloadCompletes();
            shadowOf(Looper.getMainLooper()).idle();
            // Once the download completes a snackbar offers Restart; its action view is found by
            // Material's id.
            TextView restart = home.findViewById(com.google.android.material.R.id.snackbar_action);
            assertEquals("Restart", restart.getText().toString());
            assertFalse(store.isInstallSplashScreenVisible());
            // Clicking Restart makes the fake complete the update, which shows its install splash
            // screen.
            restart.performClick();
            assertTrue(store.isInstallSplashScreenVisible());
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aCancelledImmediateUpdateIsAskedAgainAndNoUpdateOffersNone() {
        FakeAppUpdateManager store = playStoreWithUpdate(AppUpdateType.IMMEDIATE, 5);
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(store.isImmediateFlowVisible());
            store.userRejectsUpdate();
            // The immediate flow's cancellation is delivered under request code 1101, after which
            // the activity must prompt again.
            c.get().onActivityResult(1101, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(store.isImmediateFlowVisible());
        }
        // A fresh fake with no update: the second launcher must show no dialog and report
        // appUpdateAvailable as false.
        playStoreWithUpdate(AppUpdateType.FLEXIBLE, 4).setUpdateNotAvailable();
        try (ActivityController<ReactHomeActivity> c = Robolectric.buildActivity(ReactHomeActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowPlayStore.store.isConfirmationDialogVisible());
            assertEquals(false, c.get().collectUpdateFlags().get("appUpdateAvailable"));
        }
    }
}
