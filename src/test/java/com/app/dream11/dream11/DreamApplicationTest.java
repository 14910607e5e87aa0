/*
 * Starts two local REST servers once for the class, points the app's backend URL property at the
 * first, then checks the running Application: its component and launch metric, the feature flags
 * fetched per device id from the second server, and the background and foreground events published
 * as Robolectric drives activity lifecycles. The servers and the system property are shared by
 * every test and torn down only after all have run. Asynchronous work is waited on with await,
 * which runs the main looper's queued tasks until a condition holds or 30 seconds pass.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.dream11.core.factory.ServiceFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.FeatureFlags;
import fonts.EventPublisher;
import fonts.LaunchMetrics;
import standin.rest.LocalRestServer;

/** Jobs 1, 2, 3 and 6: the Application starts as Android starts it, against the local REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {
    /**
     * Serves the client config; it is started on port 0 so the OS picks a free port, which the
     * backend URL property then names.
     */
    private static LocalRestServer api;
    /**
     * Serves per-device feature flags on fixed port 3005; the flag test closes it partway through,
     * so that test's later refresh cannot reach it.
     */
    private static LocalRestServer mocks;

    @BeforeClass
    public static void servers() throws Exception {
        api = LocalRestServer.start(0);
        api.setClientConfig(Map.of("appVersion", "5.22.0"));
        // Points the app's backend at the server just started, using the port it actually bound.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        mocks = LocalRestServer.start(3005);
    }

    @AfterClass
    public static void stop() {
        // Cleared first so later test classes in the same JVM do not inherit this server's URL.
        System.clearProperty("app.backend.url");
        api.close();
        mocks.close();
    }

    @Test
    public void startsInTheMainProcess() {
        DreamApplication app = DreamApplication.getInstance();
        assertNotNull(app.getAppComponent());
        // The launch metric holds the start time as a string, so the numeric appStartTime is
        // compared through String.valueOf.
        assertEquals(String.valueOf(DreamApplication.appStartTime), LaunchMetrics.INSTANCE.get("APP_LAUNCH_START"));
        // The config arrives asynchronously from the api server, so the test waits until it is
        // there.
        await(() -> app.getAppComponent().getAppConfig().getConfigData() != null);
        // The lifecycle callbacks track the activity that comes up.
        Activity activity = Robolectric.buildActivity(Activity.class).create().start().get();
        assertSame(activity, app.getCurrentActivity());
        assertTrue(app.isInForeground());
    }

    @Test
    public void flagsOfTheDeviceAreCachedAndAFailedFetchKeepsThem() {
        String deviceId = DreamApplication.getInstance().getDeviceInfo().getDeviceId();
        // Flags are keyed by the device id the app reports, so they are registered for that id
        // before the refresh.
        mocks.putFeatureFlags(deviceId, Map.of("is_instabug_bug_reporting_enabled", true, "max_teams", 12));
        FeatureFlags.refresh();
        // The numeric flag 12 comes back as Double 12.0, which is why getDouble is used.
        await(() -> FeatureFlags.getDouble("max_teams") != null);
        assertEquals(Double.valueOf(12.0), FeatureFlags.getDouble("max_teams"));
        assertEquals(Boolean.TRUE, FeatureFlags.getBoolean("is_instabug_bug_reporting_enabled"));

        // Config fetch: the handler stores the bug-reporting flag that the next start reads.
        DreamApplication.getInstance().getAppComponent().getAppConfig().preload();
        assertTrue(DreamApplication.getInstance().getSettings().getBoolean("is_instabug_bug_reporting_DRS_enabled", false));

        // Closing the flag server makes the next refresh fail; a FeatureFlags log line marks that
        // the attempt finished, and the cached 12.0 must still be returned.
        mocks.close();
        FeatureFlags.refresh();
        await(() -> ShadowLog.getLogsForTag("FeatureFlags").size() > 0);
        assertEquals(Double.valueOf(12.0), FeatureFlags.getDouble("max_teams"));
    }

    @Test
    public void backgroundAndForegroundArePublished() {
        EventPublisher publisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        List<String> names = new CopyOnWriteArrayList<>();
        // A copy-on-write list, because events may be added off the test thread while await reads
        // the list.
        publisher.events().subscribe(published -> names.add(published.getEvent().getEventName()));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        // The app reports background as soon as the only started activity stops, while the
        // published event arrives later.
        controller.stop();
        assertFalse(DreamApplication.getInstance().isInForeground());
        await(() -> names.contains("AppBackground"));
        controller.start();
        await(() -> names.contains("AppForeground"));
    }

    /**
     * Polls condition until it is true and fails with "timed out" once 30 000 ms have passed; each
     * round runs queued main-looper tasks, then sleeps 20 ms so background threads can progress,
     * and an interrupt becomes an AssertionError.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
