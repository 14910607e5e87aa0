package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppCampaign;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.videoinapp.VideoInAppControllerTest;

import common.EventDatabase;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.rest.LocalRestServer;

/** Events the app tracks go to the trackers the client config lets them reach. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private static LocalRestServer api;

    /** A client config in which ContestJoined may not go to the given tracker. */
    private static Map<String, Object> configWithout(String tracker) {
        return Map.of("dh_wrapper", Map.of("type", Map.of("eventList", Map.of("ContestJoined",
                Map.of("enabled", true, "integrations", List.of(Map.of("name", tracker, "enable", false)))))));
    }

    @BeforeClass
    public static void server() throws Exception {
        api = LocalRestServer.start(0);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("events.backend.url", "http://127.0.0.1:" + api.getPort() + "/");
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("app.backend.url");
        System.clearProperty("events.backend.url");
        api.close();
    }

    @Test
    public void anEventReachesTheTrackersTheConfigLetsItReach() throws Exception {
        api.setClientConfig(configWithout("IN_HOUSE"));
        // The campaign SDK holds a video campaign that ContestJoined shows; its video is downloaded.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIManager.getInstance().addCampaign(new InAppCampaign(new JSONObject().put("id", "joined")
                .put("downloadAndPlay", true).put("triggerEvent", "ContestJoined")));
        VideoInAppControllerTest.writeVideoFile(new File(activity.getFilesDir(), "apx_via_joined.mp4"));
        // The CleverTap keys the tracker reads are hidden strings: the account is given to the SDK here.
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(activity);
        // The SDK makes its device id on its own thread and logs each event under the id it has then.
        await(() -> cleverTap.getCleverTapID() != null);

        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        for (EventTracker tracker : new EventTracker[]{EventTracker.CLEVERTAP, EventTracker.IXTELIN, EventTracker.IN_HOUSE,
                EventTracker.APPSFLYER, EventTracker.FIREBASE, EventTracker.FIREBASE_CRASHLYTICS}) {
            analytics.trackEvent(tracker, new NewEvents("ContestJoined").addProperty("contestId", 7));
        }

        await(() -> cleverTap.getUserEventLogCount("ContestJoined") == 1);
        await(() -> IxtelinSDK.clientEvents.contains("ContestJoined"));
        await(() -> UIManager.getInstance().loggedEvents.contains("inapp_shown:joined"));
        assertTrue(UIManager.getInstance().isInAppShowing("IN_APP"));
        // The AppsFlyer tracker gives the id that AppsFlyer's SDK made for this install.
        assertEquals(com.appsflyer.AppsFlyerLib.getInstance().getAppsFlyerUID(activity), analytics.getAppsFlyerId());
        assertTrue(analytics.getAppsFlyerId().length() > 10);
        assertTrue(getTracker(analytics, EventTracker.IN_HOUSE) instanceof AnalyticsEventTracker);
    }

    @Test
    public void aFailedConfigFetchFallsBackToTheStoredConfig() throws Exception {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        // The start's own fetch ends first (it stores or falls back); then the fetch fails with the config stored.
        await(() -> field(analytics, "eventsMap") != null);
        api.setClientConfig(null);
        ServiceFactory.getInstance().getDeviceInfo().getDatabase().getStorage()
                .saveClientConfig(new Gson().toJson(Map.of("data", configWithout("IN_HOUSE"))));
        Object startConfig = field(analytics, "eventsMap");
        analytics.init();
        await(() -> field(analytics, "eventsMap") != startConfig);
        // The in-house tracker sends while the device has a network (the app's network-state permission, granted here).
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        analytics.trackEvent(EventTracker.IN_HOUSE, new NewEvents("ContestJoined"));
        analytics.trackEvent(EventTracker.IN_HOUSE, new NewEvents("TeamCreated"));

        // The in-house tracker batches its events and posts a batch to the events server when its interval ends.
        long end = System.currentTimeMillis() + 60_000;
        while (!inHouseEventNames().contains("TeamCreated")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertFalse(inHouseEventNames().contains("ContestJoined"));
    }

    @Test
    public void eventsThatAnEarlierRunStoredAreSentWhenTheTrackerStarts() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        EventsClient.Companion.initialize(app, e -> { });
        // The earlier run's pause stored its unsent queue; this run's tracker starts fresh.
        new EventDatabase(app).insert(List.of("{\"eventName\":\"MatchReminderSet\"}"));
        SessionTracker tracker = new SessionTracker(app, e -> { }, TrackerSetup.INSTANCE);
        tracker.setTimeout(1L);
        tracker.start();

        long end = System.currentTimeMillis() + 60_000;
        while (!inHouseEventNames().contains("MatchReminderSet")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
    }

    /** The names of the events in the batches that the events server took. */
    @SuppressWarnings("unchecked")
    private static List<Object> inHouseEventNames() {
        return api.getEventBatches().stream()
                .flatMap(batch -> ((List<Map<String, Object>>) ((Map<String, Object>) batch).get("batch")).stream())
                .map(event -> event.get("eventName")).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static TrackerService getTracker(AnalyticsService analytics, EventTracker tracker) {
        return ((Map<EventTracker, TrackerService>) field(analytics, "trackerServices")).get(tracker);
    }

    private static Object field(AnalyticsService analytics, String name) {
        try {
            Field field = AnalyticsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(analytics);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000; // CleverTap's own start takes seconds on a loaded machine
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
