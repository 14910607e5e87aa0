package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.rest.LocalRestServer;

/** Job 2: the app's experiments are fetched from the mock server by device id, held, read back typed; a failed fetch keeps them. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {
    @Test
    public void fetchesByDeviceAndAFailedFetchKeepsTheValues() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        ExperimentManager experiments = ServiceFactory.getInstance().experimentServices.get().getExperimentService();
        LocalRestServer mocks = LocalRestServer.start(3005);
        mocks.putExperiments(app.getDeviceInfo().getDeviceId(), Map.of(
                "rn_migration_home", Map.of("value", true),
                "should_fetch_experiments_plugger", Map.of("value", true),
                "home_variant", Map.of("name", "b", "weight", 0.5, "limit", 7, "card", Map.of("rows", 2))));
        List<String> results = new CopyOnWriteArrayList<>();
        // The subject doesn't replay: a fetch that ends before the subscription is missed, so fetch once more after it.
        experiments.fetchExperiments().subscribe(results::add);
        experiments.fetchExperiments();
        await(results, "fetchSuccess");
        assertTrue(experiments.getBoolean("rn_migration_home", false));
        assertFalse(experiments.getBoolean("unknown"));
        assertEquals("b", experiments.getString("home_variant", "name", true));
        assertEquals(0.5, experiments.getDouble("home_variant", "weight", true), 0.0);
        assertEquals(7L, experiments.getLong("home_variant", "limit", true));
        assertEquals(2.0, experiments.getVariableMap("home_variant", "card").get("rows"));
        assertTrue(experiments.getVariableMap("home_variant", "name").isEmpty());
        // A successful fetch stores whether to keep fetching from the experiments service.
        assertTrue(app.getAppStorage().getBoolean("should_fetch_experiments_from_plugger", false));

        results.clear();
        mocks.close();
        experiments.fetchExperiments();
        await(results, "fetchFailure");
        assertEquals("b", experiments.getString("home_variant", "name", true));
    }

    private static void await(List<String> results, String result) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!results.contains(result)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
