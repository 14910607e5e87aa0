/*
 * Starts a LocalRestServer on a free port once for the class and points the app.backend.url
 * property at it. The test loads three experiments into the server and subscribes to the app's
 * fetchExperiments, collecting the results it emits. await idles the main looper until
 * "fetchSuccess" appears or 30 s pass. After that, the typed getters and the stored fetch flag are
 * checked.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.rest.LocalRestServer;

/** Job 2: the experiments the server gives (POST user/experiments) are fetched by the app's experiments engine and read back typed. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reports.
        api = LocalRestServer.start(0);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + api.getPort());
    }

    @AfterClass
    public static void stop() {
        // The property and the server are cleared once the class finishes, so later test classes
        // do not see this backend.
        System.clearProperty("app.backend.url");
        api.close();
    }

    @Test
    public void experimentsTheServerGivesAreFetchedAndReadBackTyped() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        ExperimentManager experiments = ServiceFactory.getInstance().experimentServices.get().getExperimentService();
        api.putExperiments(Map.of(
                "rn_migration_home", Map.of("value", true),
                "should_fetch_experiments_plugger", Map.of("value", true),
                "home_variant", Map.of("name", "b", "weight", 0.5, "limit", 7, "card", Map.of("rows", 2))));
        // A copy-on-write list is used because the fetch may add results from another thread while
        // await reads the list.
        List<String> results = new CopyOnWriteArrayList<>();
        experiments.fetchExperiments().subscribe(results::add);
        await(results, "fetchSuccess");
        assertTrue(experiments.getBoolean("rn_migration_home", false));
        assertFalse(experiments.getBoolean("unknown"));
        assertEquals("b", experiments.getString("home_variant", "name", true));
        assertEquals(0.5, experiments.getDouble("home_variant", "weight", true), 0.0);
        // The integer 7 in the server's JSON is read back as the long 7.
        assertEquals(7L, experiments.getLong("home_variant", "limit", true));
        // The nested number comes back as the Double 2.0, not as the Integer 2.
        assertEquals(2.0, experiments.getVariableMap("home_variant", "card").get("rows"));
        // "name" holds a string, not an object, so asking for it as a map gives an empty map.
        assertTrue(experiments.getVariableMap("home_variant", "name").isEmpty());
        // A successful fetch stores whether to keep fetching from the experiments service.
        assertTrue(app.getAppStorage().getBoolean("should_fetch_experiments_from_plugger", false));
    }

    private static void await(List<String> results, String result) throws InterruptedException {
        // The deadline is 30 s. Each pass idles the main looper so posted callbacks run, then
        // sleeps 20 ms so network threads can make progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!results.contains(result)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
