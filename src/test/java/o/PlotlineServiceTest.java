package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import app.FeatureFlags;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import internal.PlotlineSdk;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import so.plotline.insights.Database.UserDatabase;
import standin.rest.LocalRestServer;

/** The surveys tracker sets the SDK up, identifies the user and tracks events through the SDK's server and database. */
@RunWith(RobolectricTestRunner.class)
public class PlotlineServiceTest {
    private static LocalRestServer api;
    /** The SDK sends every event (trackingMode ALL); the list is only stored and patched here. */
    private static final Map<String, Object> INIT_DATA = new LinkedHashMap<>(Map.of("trackingMode", "ALL"));
    private static final String STORED = "{\"trackingMode\":\"ALL\",\"studies\":[\"s1\"]}";

    static {
        INIT_DATA.put("studies", List.of("s1"));
    }

    @BeforeClass
    public static void server() throws Exception {
        api = LocalRestServer.start(0);
        api.setSdkInitData(INIT_DATA);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
        System.setProperty("plotline.base.url", "http://127.0.0.1:" + api.getPort());
        FeatureFlags.putValue("plotline_api_key", "KEY-1");
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("app.backend.url");
        System.clearProperty("plotline.base.url");
        api.close();
    }

    @Test
    public void initIdentifyAndTrackReachTheServerAndTheEventDatabase() throws Exception {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        // The tracker is made (and the SDK set up) as the services start; the identity goes to the trackers made.
        analytics.getServiceId(EventTracker.PLOTLINE);
        awaitRequest(r -> r.get("path").equals("/sdk/init") && "KEY-1".equals(r.get("apiKey")));

        analytics.setIdentity(new UserIdentity(42, new HashMap<>(Map.of("city", "Pune"))));
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("ContestJoined").addProperty("contestId", 7));

        awaitRequest(r -> r.get("path").equals("/sdk/attribute/register") && "42".equals(r.get("refId"))
                && ((List<?>) ((Map<?, ?>) r.get("body")).get("attributes")).contains(Map.of("key", "city", "value", "Pune")));
        awaitRequest(r -> r.get("path").equals("/sdk/event/track") && r.get("body").equals(Map.of("eventsData",
                List.of(Map.of("eventName", "ContestJoined", "properties", Map.of("contestId", 7.0))))));
        // The SDK stores the event's time, and the init answer.
        awaitTimes("ContestJoined", 1);
        awaitInitData(STORED);
    }

    @Test
    public void aRefusedRequestLeavesWhatIsStored() throws Exception {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        // The start's init is handled (its answer loaded, not only stored) before the events go out
        Field trackers = AnalyticsManager.class.getDeclaredField("trackerServices");
        awaitRequest(r -> ((Map<?, ?>) get(trackers, analytics)).containsKey(EventTracker.PLOTLINE));
        analytics.getServiceId(EventTracker.PLOTLINE);
        awaitInitsHandled(1);
        awaitInitData(STORED);
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("TeamCreated"));
        awaitRequest(r -> count("TeamCreated") == 1);

        api.setSdkAccepted(false);
        PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-2", "");
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("TeamCreated"));
        awaitRequest(r -> "KEY-2".equals(r.get("apiKey")) && count("TeamCreated") == 2);
        awaitAnswersHandled();
        api.setSdkAccepted(true);
        analytics.trackEvent(EventTracker.PLOTLINE, new NewEvents("TeamCreated"));
        awaitRequest(r -> count("TeamCreated") == 3);

        awaitTimes("TeamCreated", 3);
        awaitInitData(STORED);
    }

    /** How many events so far were sent with the text in their body. */
    private static long count(String text) {
        return api.getSdkRequests().stream().filter(r -> r.get("path").equals("/sdk/event/track") && r.get("body").toString().contains(text)).count();
    }

    @Test
    public void theInitAnswersPatchIsAppliedToTheStoredInitData() throws Exception {
        AnalyticsService analytics = (AnalyticsService) ServiceFactory.getInstance().getServiceProvider().getEventServicesManager();
        // The start makes the tracker (one init; a tracker the test made first would be a second) and its init is handled
        // before the server's answer changes (else both patch the data)
        Field trackers = AnalyticsManager.class.getDeclaredField("trackerServices");
        awaitRequest(r -> ((Map<?, ?>) get(trackers, analytics)).containsKey(EventTracker.PLOTLINE));
        analytics.getServiceId(EventTracker.PLOTLINE);
        awaitInitsHandled(1);
        awaitInitData(STORED);
        try {
            // The server answers the next init with a patch to the data the SDK sends it
            api.setSdkInitData(Map.of("patchString", "[{\"op\":\"add\",\"path\":\"/studies/0\",\"value\":\"s0\"},"
                    + "{\"op\":\"move\",\"from\":\"/studies/1\",\"path\":\"/last\"},{\"op\":\"replace\",\"path\":\"/studies/0\",\"value\":\"s2\"}]"));
            int handled = initAnswersHandled();
            PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-1", "");
            awaitInitsHandled(handled + 1);
            awaitInitData("{\"trackingMode\":\"ALL\",\"studies\":[\"s2\"],\"last\":\"s1\"}");
            assertTrue(api.getSdkRequests().stream().anyMatch(r -> r.get("path").equals("/sdk/init")
                    && r.get("body").equals(Map.of("oldResponseBody", STORED))));

            // A patch that names a path the data lacks leaves the stored data as it was
            api.setSdkInitData(Map.of("patchString", "[{\"op\":\"remove\",\"path\":\"/flows/0\"}]"));
            PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-1", "");
            awaitInitsHandled(handled + 2);
            assertEquals("{\"trackingMode\":\"ALL\",\"studies\":[\"s2\"],\"last\":\"s1\"}", offMain(db -> db.initDataDao().getInitData().initData));

            // A replace at the root ("") puts its value in the data's place
            api.setSdkInitData(Map.of("patchString", "[{\"op\":\"replace\",\"path\":\"\",\"value\":{\"trackingMode\":\"ALL\"}}]"));
            PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-1", "");
            awaitInitsHandled(handled + 3);
            assertEquals("{\"trackingMode\":\"ALL\"}", offMain(db -> db.initDataDao().getInitData().initData));
        } finally {
            api.setSdkInitData(INIT_DATA);
            PlotlineSdk.init(RuntimeEnvironment.getApplication(), "KEY-1", "");
            awaitInitData(STORED);
        }
    }

    /** How many init answers the SDK has handled: it logs each once its task has stored it (or kept what was stored). */
    private static int initAnswersHandled() {
        return (int) ShadowLog.getLogsForTag("insights").stream().filter(l -> l.msg.equals("init data stored")).count();
    }

    /**
     * Waits until the SDK is idle with at least this many init answers handled: no tracker set-up of a start (each may
     * init the SDK) still runs, the SDK's one worker has sent each init, no request is open and no answer's task runs.
     */
    private static void awaitInitsHandled(int answers) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(f -> (f.getClassName() + "." + f.getMethodName()).contains("initializeServices"))) {
            assertTrue("timed out waiting for the trackers' set-up", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        ((ExecutorService) get(PlotlineSdk.class.getDeclaredField("worker"), PlotlineSdk.getInstance())).submit(() -> { }).get(30, TimeUnit.SECONDS);
        Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        while (requests.runningCallsCount() + requests.queuedCallsCount() > 0 || initAnswersHandled() < answers
                || tasks.getActiveCount() + tasks.getQueue().size() > 0) {
            assertTrue("timed out; open requests: " + requests.runningCallsCount() + ", answers handled: " + initAnswersHandled()
                    + " of " + answers, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Object get(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void awaitTimes(String eventName, int times) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (offMain(db -> db.eventDao().find(eventName)) == null
                || new JSONArray(offMain(db -> db.eventDao().find(eventName)).timestamps).length() != times) {
            assertTrue("timed out waiting for " + eventName, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void awaitInitData(String expected) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        // One read a look: the SDK deletes the stored row before it inserts the new one.
        while (!expected.equals(offMain(db -> Optional.ofNullable(db.initDataDao().getInitData()).map(d -> d.initData).orElse(null)))) {
            assertTrue("timed out waiting for " + expected, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the SDK's client has no request open: their answers have been handled. */
    private static void awaitAnswersHandled() throws InterruptedException {
        Dispatcher requests = ((OkHttpClient) ApiProvider.getClient().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 30_000;
        while (requests.runningCallsCount() > 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private interface Query<T> {
        T run(UserDatabase db);
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(Query<T> query) throws Exception {
        Callable<T> call = () -> query.run(PlotlineSdk.getInstance().getDatabase());
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void awaitRequest(Predicate<Map<String, Object>> matches) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (api.getSdkRequests().stream().noneMatch(matches)) {
            assertTrue("timed out; requests: " + api.getSdkRequests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
