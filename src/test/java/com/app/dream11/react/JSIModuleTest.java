/*
 * Drives the JSI module's methods directly on the instance that the app's package creates, with a
 * resumed plain Activity as the React context's current activity. The setup builds the bridge
 * module and the JSI module together through ModuleContexts.modules and keeps the second. Each
 * test calls a group of methods and checks their effects through Robolectric shadows: started
 * intents, window flags, the content view, the event publisher's stream and the tracker map.
 * nextStarted drains the main looper first, because several methods post their navigation to it.
 * Some tests poll against a deadline because the app's start-up work and the experiments fetch run
 * off the test thread.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.FeatureFlags;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.localbackend.LocalGraphQlServer;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.app.dream11.dream11.ReactHomeDeepLinkTest;
import com.app.dream11.localeManager.D11Locale;
import com.app.dream11.integration.EventTracker;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.testing.FakeReviewManager;
import core.ExperimentManager;
import core.CleverTapTracker;
import fonts.EventPublisher;
import io.reactivex.observers.TestObserver;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import o.AnalyticsManager;
import o.TrackerService;
import shared.ReactScreenManager;

/** The JSI module's Kotlin methods as the JS host object calls them, on the module the registered package makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class, ReactHomeDeepLinkTest.ShadowEmitter.class})
public class JSIModuleTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    // A context made by the test rather than the app's own. attachRuntime later gives it a fake
    // instance, and setup's onHostResume makes the screen its current activity.
    private final ReactApplicationContext context = new ReactApplicationContext(app);
    // Recreated in each setup and closed after each test, so a finish in one test does not carry
    // over to the next.
    private ActivityController<Activity> screen;
    private D11ReactJSIModuleImpl module;

    @Before
    public void moduleOnAResumedScreen() throws Exception {
        // The main bridge module comes first, as the app registers it: it keeps the context the module reads.
        module = (D11ReactJSIModuleImpl) ModuleContexts.modules(app, context,
                List.of(Dream11ReactBridge.class, D11ReactJSIModuleImpl.class)).get(1);
        // setup() runs create, start and resume, so the activity is already resumed when it is
        // handed to onHostResume.
        screen = Robolectric.buildActivity(Activity.class).setup();
        // Gives showToast a content frame to add its bar into. The toast check later expects this
        // FrameLayout at child 0 and the bar at child 1.
        screen.get().setContentView(new FrameLayout(screen.get()));
        // Makes the screen the context's current activity, which the tests expect the navigation,
        // window-flag and toast methods to act on.
        context.onHostResume(screen.get());
    }

    @After
    public void closeScreen() {
        screen.close();
    }

    // getNextStartedActivity removes the intent it returns, so each call sees only intents started
    // since the last call, and null when there were none.
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void localStorageFlagsAndExperimentsAndInstallNeedsTheNativeLibrary() throws InterruptedException {
        assertEquals("D11JSIModule", module.getName());
        // With no runtime pointer attached, install reports false without touching native code.
        assertFalse(module.installJSIModule());
        ModuleContexts.attachRuntime(context, 1L);
        // With pointer 1 attached, install goes on to the native library, which a JVM test can't
        // load. The UnsatisfiedLinkError shows that this path was taken.
        assertThrows(UnsatisfiedLinkError.class, module::installJSIModule);

        // 3000000000 lies beyond int's maximum of 2147483647. It is expected back as a string,
        // while 42 comes back as an Integer.
        module.setValueFromLocalStorage("big", "number", "3000000000");
        module.setValueFromLocalStorage("small", "number", "42");
        module.setValueFromLocalStorage("on", "boolean", "true");
        module.setValueFromLocalStorage("team", "string", "Asha XI");
        module.setValueFromLocalStorage("below", "number", "-3000000000");
        module.setValueFromLocalStorage("ratio", "number", "1.5"); // not a whole number: not stored
        assertEquals("3000000000", module.getValueFromLocalStorage("big", "number", "0"));
        assertEquals(42, module.getValueFromLocalStorage("small", "number", "0"));
        // An unset key returns its default parsed as the asked type, so "7" gives 7.
        assertEquals(7, module.getValueFromLocalStorage("unset", "number", "7"));
        // The negative value lies below int's minimum, so it is also kept as a string.
        assertEquals("-3000000000", module.getValueFromLocalStorage("below", "number", "0"));
        // 1.5 was never stored, so the parsed default 7 comes back.
        assertEquals(7, module.getValueFromLocalStorage("ratio", "number", "7"));
        // A default that can't be parsed as a number gives the string "0".
        assertEquals("0", module.getValueFromLocalStorage("unset", "number", "seven"));
        assertEquals(true, module.getValueFromLocalStorage("on", "boolean", "false"));
        // Booleans fall back the same way: the unparsable default "yes" yields false.
        assertEquals(false, module.getValueFromLocalStorage("unset", "boolean", "yes"));
        assertEquals("Asha XI", module.getValueFromLocalStorage("team", "string", ""));
        // An unknown type returns the default untouched, even for a stored key.
        assertEquals("d", module.getValueFromLocalStorage("team", "date", "d"));

        FeatureFlags.putValue("jsi_test_flag", true);
        // The flag was stored as a Boolean, so a boolean request with a Boolean default returns
        // the stored true.
        assertEquals(true, module.getFeatureFlag("jsi_test_flag", "boolean", false));
        // A default of another type than asked comes back as it is.
        assertEquals("off", module.getFeatureFlag("jsi_test_flag", "boolean", "off"));
        // An unset flag returns the given default, here 5.
        assertEquals(5, module.getFeatureFlag("unset_flag", "number", 5));
        // The app's start runs the plugger with its feature-flag plugin.
        assertEquals(true, module.isPluggerFeatureFlagEnabled());

        // The app's host gives the experiment, which the app's experiments engine fetches.
        LocalGraphQlServer.shared().putExperiments(Map.of("jsi_home_variant",
                Map.of("name", "b", "weight", 0.5, "on", true, "card", Map.of("rows", "two"))));
        // This is the app's shared experiments service from ServiceFactory, so what this fetch
        // stores is what the module reads.
        ExperimentManager experiments = ServiceFactory.getInstance().experimentServices.get().getExperimentService();
        // A thread-safe list, because the fetch may emit on another thread while the loop below
        // reads the list.
        List<String> fetched = new CopyOnWriteArrayList<>();
        experiments.fetchExperiments().subscribe(fetched::add);
        // Polls for up to 30 seconds until the fetch reports fetchSuccess, idling the main looper
        // each round so that work posted to it can run.
        long end = System.currentTimeMillis() + 30_000;
        while (!fetched.contains("fetchSuccess")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("b", module.getExperimentValue("name", "jsi_home_variant", "string"));
        // Each key comes back in its asked type: the weight as the double 0.5, and the nested card
        // map as JSON text on the next lines.
        assertEquals(0.5, module.getExperimentValue("weight", "jsi_home_variant", "number"));
        assertEquals(true, module.getExperimentValue("on", "jsi_home_variant", "boolean"));
        assertEquals("{\"rows\":\"two\"}", module.getExperimentValue("card", "jsi_home_variant", "object"));
        // An empty key with an unknown type yields the whole experiment as JSON. Map.of has no
        // fixed iteration order, so only one fragment of that text is checked.
        assertTrue(((String) module.getExperimentValue("", "jsi_home_variant", "blob")).contains("\"name\":\"b\""));
        // An unknown experiment gives an empty string instead of throwing.
        assertEquals("", module.getExperimentValue("name", "unknown_experiment", "string"));
    }

    @Test
    public void localisationSwitchesTheConfiguredLanguagesOffAndTellsReact() {
        // The shadow's emitted map is static and shared by every test, so it is cleared before
        // this test emits.
        ReactHomeDeepLinkTest.ShadowEmitter.emitted.clear();
        FeatureFlags.putValue("is_localisation_enabled", true);
        // The disabled list is a JSON array string of language codes. The same string is expected
        // to reach React under DISABLE_APP_LANGUAGES.
        FeatureFlags.putValue("disabled_languages", "[\"kn\",\"mr\"]");
        try {
            // The return value follows is_localisation_enabled, which is set on just above.
            assertEquals(true, module.fetchAndUpdateLocalisationEnabled());
            assertFalse(D11Locale.KANNADA.isEnabled());
            assertFalse(D11Locale.MARATHI.isEnabled());
            // A language missing from the list stays enabled.
            assertTrue(D11Locale.HINDI.isEnabled());
            assertEquals(Map.of("disabledLanguages", "[\"kn\",\"mr\"]"),
                    ReactHomeDeepLinkTest.ShadowEmitter.emitted.get("DISABLE_APP_LANGUAGES"));
        } finally {
            // Putting null clears the process-wide flags, so later tests see them unset.
            FeatureFlags.putValue("is_localisation_enabled", null);
            FeatureFlags.putValue("disabled_languages", null);
        }
    }

    @Test
    public void startFlowBackPressAndDeepLinksOpenTheirScreens() {
        // startFlow takes its extras as Serializable values. The url is expected back as a plain
        // string extra on the started intent.
        HashMap<String, Serializable> extras = new HashMap<>();
        extras.put("url", "https://www.sportsapp.example/help");
        // The flow is named by its FlowStates constant name. The intent should target
        // ReactHomeActivity and carry a FlowState under Flow_State.
        module.startFlow("WEBVIEW", extras);
        Intent web = nextStarted();
        assertEquals(ReactHomeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(FlowStates.WEBVIEW, ((FlowState) web.getSerializableExtra("Flow_State")).getFlowState());
        assertEquals("https://www.sportsapp.example/help", web.getStringExtra("url"));
        // A name that is no flow state opens nothing.
        assertThrows(IllegalArgumentException.class, () -> module.startFlow("NO_SUCH_FLOW", null));
        // Nothing was queued, because the throw came before any start.
        assertNull(nextStarted());

        // An outside link goes to the system; an app link opens the screen its flow state names (a group's invite).
        module.redirectToDeepLink$app(JavaOnlyMap.of("type", "EXT_OUTSIDEAPP", "url", "https://example.org/page"));
        // The EXT_OUTSIDEAPP type sends the URL to the system as an ACTION_VIEW intent with that
        // URL as its data.
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/page", outside.getDataString());
        // With no type the URL is treated as an app link. The groups path is expected to open
        // ReactHomeActivity on its BottomTabs route.
        module.redirectToDeepLink$app(JavaOnlyMap.of("url", "https://www.sportsapp.example/groups?id=G42"));
        Intent invite = nextStarted();
        assertEquals(ReactHomeActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("BottomTabs", invite.getStringExtra("route"));
        // A null map starts nothing and does not throw.
        module.redirectToDeepLink$app(null);
        assertNull(nextStarted());
        // A link's game: its host names the sport, else the active game; the slug is that game's (the bundled games,
        // which asking for the active game loads when they aren't in yet).
        assertEquals(Map.of("gameId", "1", "slug", "cricket"), module.fetchSlugAndGameIdFromUri("https://www.sportsapp.example/match/7"));
        // A sport-prefixed host picks that sport's game in place of the active game.
        assertEquals(Map.of("gameId", "10", "slug", "football"), module.fetchSlugAndGameIdFromUri("https://football.sportsapp.example/match/7"));
        // The reverse lookup, from a slug back to its game id.
        assertEquals("10", module.mapWlsSlugToGameId("football"));
        // Input that is not a link is reported to the caller as an exception, not as an empty
        // result.
        assertThrows(IllegalArgumentException.class, () -> module.fetchSlugAndGameIdFromUri("not a link"));

        // Back with a native screen waiting opens it and closes the React screen.
        ReactScreenManager.setPendingFlowState(new FlowState(FlowStates.WEBVIEW));
        // Back opens the pending flow state that was set just above.
        module.handleBackPress();
        assertEquals(FlowStates.WEBVIEW, ((FlowState) nextStarted().getSerializableExtra("Flow_State")).getFlowState());
        assertTrue(screen.get().isFinishing());
        // Opening the pending screen also clears it, so a second back would not open it again.
        assertFalse(ReactScreenManager.hasPendingNavigation());
    }

    @Test
    public void performActionSharesAndDismisses() {
        module.performAction("SHARE_EXTERNAL", null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // An unknown action is ignored: no intent is started and the screen stays open.
        module.performAction("UNKNOWN_ACTION", null);
        assertNull(nextStarted());
        assertFalse(screen.get().isFinishing());
        // DISMISS_FLOW finishes the current activity, which is the screen from setup.
        module.performAction("DISMISS_FLOW", null);
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void deviceStateSecureFlagSnackbarAndAppUpdate() {
        LocationManager location = app.getSystemService(LocationManager.class);
        // The shadow switches the GPS provider, and checkGpsState reports it as GPS_ON or GPS_OFF.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals("GPS_ON", module.checkGpsState());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals("GPS_OFF", module.checkGpsState());

        // Notifications not granted and a rationale due: ask; granted: don't.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        // With the rationale flag set and the permission not yet granted, the module asks for the
        // prompt.
        assertTrue(module.shouldShowNotificationPermission());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is granted it no longer asks, even though the rationale flag is
        // still set.
        assertFalse(module.shouldShowNotificationPermission());

        module.toggleScreenShot$app(true);
        // The window holds other flags too, so only the FLAG_SECURE bit is masked out. true sets
        // it and false clears it.
        assertTrue((screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        module.toggleScreenShot$app(false);
        assertEquals(0, screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // android.R.id.content is the frame that setContentView put the FrameLayout into.
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        module.showToast$app("Saved", "Your team is saved", "success");
        // Two children: the setup's FrameLayout and the bar the toast added after it.
        assertEquals(2, content.getChildCount());
        ViewGroup bar = (ViewGroup) content.getChildAt(1);
        // Inside the bar the message is the second child; the title is not checked.
        assertEquals("Your team is saved", ((TextView) bar.getChildAt(1)).getText().toString());

        // An update download needs its link (the download itself: BridgeModuleTest).
        module.startAppUpdate$app(new HashMap<>());
        // Idling lets any posted download step run, so the checks below see its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty map has no link, so no APK file appears in Downloads and no download request is
        // queued.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "APK").exists());
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void analyticsAndTheReviewOutcomeAreTracked() throws Exception {
        // The app's shared publisher, which sendEvent publishes into.
        EventPublisher publisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        // Only this test's events: background work of the app's start may publish its own meanwhile.
        TestObserver<EventPublisher.Published> events = publisher.events()
                .filter(p -> List.of("team_created", "app_review").contains(p.getEvent().getEventName())).test();
        // sendEvent takes Serializable values, and 49 is expected to stay an Integer in the
        // published properties.
        HashMap<String, Serializable> properties = new HashMap<>();
        properties.put("amount", 49);
        module.sendEvent("team_created", properties);
        // awaitCount blocks until the event arrives, because the publish may happen off the test
        // thread.
        events.awaitCount(1);
        assertEquals("team_created", events.values().get(0).getEvent().getEventName());
        assertEquals(49, events.values().get(0).getEvent().getPropertiesMap().get("amount"));

        // The fake completes its review flow without a store, so this first call takes the
        // successful path.
        FakeReviewManager reviews = new FakeReviewManager(app);
        module.performAppReviewAction$app(reviews.requestReviewFlow(), reviews, screen.get());
        // Task listeners run on the main thread by default, so the looper is drained before
        // waiting for the outcome event.
        shadowOf(Looper.getMainLooper()).idle();
        events.awaitCount(2);
        assertEquals("app_review", events.values().get(1).getEvent().getEventName());
        // The second filtered event is the review outcome, marked successful.
        assertEquals(true, events.values().get(1).getEvent().getPropertiesMap().get("isSuccessful"));

        // The review service refusing: tracked as not reviewed, and the store page opens instead.
        module.performAppReviewAction$app(Tasks.forException(new ReviewException(-1)), reviews, screen.get());
        // A ReviewException is tracked as the third event, with isSuccessful false.
        assertEquals(false, events.values().get(2).getEvent().getPropertiesMap().get("isSuccessful"));
        // The store page intent carries the app's own package name as its id.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        // Any other failure is left alone.
        module.performAppReviewAction$app(Tasks.forException(new IllegalStateException("no service")), reviews, screen.get());
        // Three events in all: team_created and the two review outcomes.
        assertEquals(3, events.values().size());
        assertNull(nextStarted());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theProfilePushAfterSignInReachesTheCleverTapTracker() throws Exception {
        // The manager keeps its trackers in a private field, read here by reflection so that one
        // entry can be swapped.
        Field field = AnalyticsManager.class.getDeclaredField("trackerServices");
        field.setAccessible(true);
        // This is the live map of the app's shared manager, so a put here changes which tracker
        // the manager calls.
        Map<EventTracker, TrackerService> trackers = (Map<EventTracker, TrackerService>) field.get(
                ServiceFactory.getInstance().eventServicesManager.get());
        // Once the app's start has set up its trackers, the CleverTap one also notes what it is given.
        for (long end = System.currentTimeMillis() + 60_000; trackers.size() < EventTracker.values().length; Thread.sleep(20)) {
            // Waits up to 60 seconds for one tracker per EventTracker constant, so the swap below
            // comes after the start-up's own registration.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        // Records each key and value the tracker receives. The list is thread-safe because the
        // push may run off the test thread.
        List<List<Object>> given = new CopyOnWriteArrayList<>();
        // The subclass records each call and then forwards it to the real implementation, so the
        // tracker's own behaviour is unchanged.
        trackers.put(EventTracker.CLEVERTAP, new CleverTapTracker(app, null, ServiceFactory.getInstance().getDeviceInfo()) {
            @Override
            public void setValue(AppConstants.EventKeys key, Object value) {
                given.add(List.of(key, value));
                super.setValue(key, value);
            }
        });
        // The guest id stored in preferences is the value the profile push is expected to send.
        ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().putString("guest_id", "G-7");

        // The push completes asynchronously, so the loop below polls up to 10 seconds for the
        // first recorded call.
        module.pushCTProfile();
        for (long end = System.currentTimeMillis() + 10_000; given.isEmpty(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        // The first call carries the push-profile key and the guest id stored above.
        assertEquals(List.of(AppConstants.EventKeys.CT_PUSH_PROFILE, "G-7"), given.get(0));
    }
}
