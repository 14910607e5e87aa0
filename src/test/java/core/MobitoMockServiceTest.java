package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;
import shared.MocksResponse;
import standin.rest.LocalRestServer;

/** Job 2: the feature flags of a device come from the local mock server (localhost:3005, as the code names it). */
public class MobitoMockServiceTest {
    @Test
    public void fetchesTheFlagsOfTheDevice() throws Exception {
        try (LocalRestServer server = LocalRestServer.start(3005)) {
            Map<String, Object> flags = new LinkedHashMap<>();
            flags.put("is_instabug_bug_reporting_enabled", true);
            flags.put("max_teams", 12);
            server.putFeatureFlags("device-1", flags);

            Response<MocksResponse> response = new MobitoMockService().getMobitoFeatureFlag("device-1").execute();
            assertTrue(response.isSuccessful());
            assertEquals(Arrays.asList("is_instabug_bug_reporting_enabled", "max_teams"), Arrays.asList(response.body().getInitSettings().toArray()));
            assertEquals(true, response.body().getValue("is_instabug_bug_reporting_enabled"));
            assertEquals(12.0, response.body().getValue("max_teams"));

            // A device the server holds nothing for gets no flags (not successful).
            assertFalse(new MobitoMockService().getMobitoFeatureFlag("device-2").execute().isSuccessful());
        }
    }
}
