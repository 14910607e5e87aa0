/*
 * Checks that the feature-flag store rewrites its session headers when the session ids change. A
 * guest id is set first and then a user id, with setSessionHeaders called after each change. In
 * the end only the user-id header may remain in the module's storage.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dream.sports.pluggermodule.base.CoreClient;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/** The feature-flag store's session headers follow the session's current id. */
public class FeatureFlagStoreTest {

    /**
     * SessionIds is static state, so it is reset after each test to keep the ids from reaching
     * other tests.
     */
    @After
    public void clearIds() {
        SessionIds.setUserId("");
        SessionIds.setGuestId("");
    }

    @Test
    public void signingInDropsTheGuestIdHeader() {
        PluggerModule module = new PluggerModule(new CoreClient(), new EventConfig("https://flags.test/", false, false, false, false,
                new EventConfig.BatchConfig(10, 1000L), new EventConfig.PersistenceConfig(1000L),
                new GlobalPropsConfig(false, new HashMap<>(), new HashMap<>()), new HashMap<>(), "KEY-1", null));
        FeatureFlagStore store = new FeatureFlagStore(module);
        SessionIds.setGuestId("G-1");
        store.setSessionHeaders();
        SessionIds.setUserId("U-1");
        store.setSessionHeaders();

        Map<String, String> headers = module.storage().headers().headers();
        assertEquals("U-1", headers.get("user-id"));
        // The second setSessionHeaders call must remove the guest-id header left by the first
        // call, not only add user-id.
        assertFalse(headers.containsKey("guest-id"));
    }
}
