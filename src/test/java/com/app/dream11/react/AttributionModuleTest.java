/*
 * Drives the attribution module that ModuleContexts.modules builds, calling it the way JS would
 * and checking each answer. A proxy Promise appends the first argument of every call to one list,
 * so the assertions read answers by the order of the calls. The first test seeds preferences,
 * reads the answers that arrive at once, and then spins the main looper until the referral link
 * arrives later. It subscribes to the event publisher before tracking, so every event it then
 * publishes is caught. The second test reads the analytics manager's tracker map through
 * reflection and waits as it fills, empties on logout and fills again on setup.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.appsflyer.AppsFlyerLib;
import fonts.EventPublisher;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import o.AnalyticsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The attribution module as JS gets it from the registered package. */
@RunWith(RobolectricTestRunner.class)
public class AttributionModuleTest {

    /**
     * JUnit makes a new instance for each test, so index 0 is always the first promise call of the
     * current test.
     */
    private final List<Object> answers = new ArrayList<>();
    /** Records what each call answers: its value, or the error it rejects with. */
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(a[0]));

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Builds a new module on a new ReactApplicationContext each time; only one class is asked for,
     * so get(0) is that module.
     */
    private D11ReactNativeAttributionModuleImpl module() throws Exception {
        return (D11ReactNativeAttributionModuleImpl) ModuleContexts.modules(app,
                new ReactApplicationContext(app), List.of(D11ReactNativeAttributionModuleImpl.class)).get(0);
    }

    @Test
    public void utmValuesDeviceIdEventsAndReferralLink() throws Exception {
        D11ReactNativeAttributionModuleImpl module = module();
        assertEquals("D11AttributionModule", module.getName());
        // Stored before the two calls below, because both answer with this value, as the asserts
        // at index 0 and 1 show.
        ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().putString("utm_campaign", "ipl");
        module.utmCampaign(promise);
        module.utmRetarget(promise);
        module.uniqueDeviceID(promise);
        // Seeded before the link is asked for; the answer at index 3 must carry it as
        // referralCode=ASHA42.
        ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().putString("referral_code", "ASHA42");
        module.appsFlyereferralLink(promise); // AppsFlyer's invite link, made by its SDK
        assertEquals("ipl", answers.get(0));
        assertEquals("ipl", answers.get(1));
        assertEquals(ServiceFactory.getInstance().getDeviceInfo().getDeviceId(), answers.get(2));
        // The link comes later, on the main looper, so the looper is idled in 20 ms steps for up
        // to 10 seconds; if nothing arrives, answers.get(3) fails on the short list.
        for (long end = System.currentTimeMillis() + 10_000; answers.size() < 4 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(answers.get(3)), answers.get(3) instanceof String && ((String) answers.get(3)).contains("referralCode=ASHA42"));

        EventPublisher publisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        // Only this test's events: background work of the app's start may publish its own meanwhile.
        TestObserver<EventPublisher.Published> events = publisher.events()
                .filter(p -> List.of("join", "open").contains(p.getEvent().getEventName())
                        || "MyTeams".equals(p.getEvent().getPropertiesMap().get("screen_name"))).test();
        // The tracker names choose the tracker: "clevertap" gives CLEVERTAP and the unknown
        // "misspelt" is dropped, so the list has one entry; the number 49 comes out as the text
        // "49.0".
        module.trackEvent("join", JavaOnlyMap.of("amount", 49), JavaOnlyArray.of("clevertap", "misspelt"));
        // A null tracker list sends the event to APPSFLYER, while the empty list for "Home" below
        // gives IN_HOUSE.
        module.trackEvent("open", JavaOnlyMap.of(), null);
        module.logScreenName("Home", JavaOnlyArray.of());
        module.logScreenName("MyTeams", JavaOnlyArray.of("firebase"));
        // Each of the four calls above publishes one event that the filter keeps, in call order,
        // which is the order values() indexes.
        events.assertValueCount(4);
        assertEquals(List.of(EventTracker.CLEVERTAP), events.values().get(0).getTrackers());
        assertEquals("49.0", events.values().get(0).getEvent().getPropertiesMap().get("amount"));
        assertEquals(List.of(EventTracker.APPSFLYER), events.values().get(1).getTrackers());
        assertEquals(List.of(EventTracker.IN_HOUSE), events.values().get(2).getTrackers());
        assertEquals(List.of(EventTracker.FIREBASE), events.values().get(3).getTrackers());
    }

    @Test
    public void theAppsFlyerIdAndTheTrackersLogoutAndSetupAreTheAnalytics() throws Exception {
        D11ReactNativeAttributionModuleImpl module = module();
        // Answers at once with the SDK's own id for this app, which is longer than 10 characters.
        module.getAppsFlyerUID(promise);
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(app), answers.get(0));
        assertTrue(((String) answers.get(0)).length() > 10);

        // The field is private, so it is read through reflection; the map is live, so the later
        // checks see the module's changes without reading it again.
        Object analytics = ServiceFactory.getInstance().eventServicesManager.get();
        Field field = AnalyticsManager.class.getDeclaredField("trackerServices");
        field.setAccessible(true);
        Map<?, ?> trackers = (Map<?, ?>) field.get(analytics);
        // The app's start sets up every tracker; signing out drops them, and a setup makes them again.
        await(() -> trackers.size() == EventTracker.values().length);
        // Two trackers are named, yet the map is empty right after the call, with no waiting.
        module.performLogoutOn(JavaOnlyArray.of("appsflyer", "clevertap"));
        assertTrue(trackers.isEmpty());
        // Setup rebuilds the trackers later on the main looper, which is why the wait below idles
        // it.
        module.performSetup();
        await(() -> trackers.size() == EventTracker.values().length);
    }

    /**
     * Checks the condition every 20 ms and idles the main looper between checks so that posted
     * work runs; it fails with "timed out" after 60 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
